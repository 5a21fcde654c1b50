package com.admixer.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner view: answers a request on the main looper, filled when
 * AdMixer.init registered its ad unit, else failed; a click on it is reported.
 */
public class AdView extends View {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdInfo adInfo;
    private AdViewListener listener;
    private boolean alwaysShow, paused, due;

    public AdView(Context context) {
        super(context);
        setOnClickListener(v -> { if (listener != null) listener.onClickedAd(adInfo.adunitId, this); });
    }

    public void setAdInfo(AdInfo adInfo, Activity activity) {
        this.adInfo = adInfo;
        handler.post(this::answer);
    }

    private void answer() {
        due = paused;
        if (paused || listener == null) return;
        if (AdMixer.adunits.contains(adInfo.adunitId)) listener.onReceivedAd(adInfo.adunitId, this);
        else listener.onFailedToReceiveAd(1, "no ad for " + adInfo.adunitId, this);
    }

    public void setAlwaysShowAdView(boolean alwaysShow) { this.alwaysShow = alwaysShow; }

    public void setAdViewListener(AdViewListener listener) { this.listener = listener; }

    public void onPause() { paused = true; }

    public void onResume() {
        paused = false;
        if (due) answer();
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        due = false;
    }
}
