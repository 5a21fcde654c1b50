/*
 * Hosts one AdMixer SDK banner inside this container view, builds it from the AdContext extras
 * "id" and "size", and reports SDK events through the inherited notify methods. load drives
 * initView and turns any exception there into a request followed by a failure. Every callback and
 * lifecycle method acts only through m_adView, so a replaced or destroyed view stops affecting
 * this container. The static onInit sets up the SDK from the app-level extras and is separate from
 * per-view loading.
 */
package com.zensatia.ads.mediation.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.admixer.ads.AdInfo;
import com.admixer.ads.AdMixer;
import com.admixer.ads.AdView;
import com.admixer.ads.AdViewListener;
import com.admixer.common.Logger;
import com.zensatia.ads.mediation.AdContext;
import com.zensatia.ads.mediation.AdManager;
import com.zensatia.ads.mediation.util.DeviceUtil;

import java.util.ArrayList;

public class AdMixerAdView extends BaseAdView {
    private static final String TAG = AdMixerAdView.class.getSimpleName();

    /**
     * The one current SDK view, or null before initView, after a failed receive, or after
     * onDestroy.
     */
    private AdView m_adView = null;

    public AdMixerAdView(Context context) {
        super(context);
    }

    public void initView(final AdContext adctx) {
        // initView can run again on reload, so the earlier view is detached first and the
        // container holds one ad view at a time.
        if (m_adView != null) {
            removeView(m_adView);
            m_adView = null;
        }
        AdInfo adInfo = new AdInfo(adctx.getExtraValue("id"));
        adInfo.setMaxRetryCountInSlot(-1);
        m_adView = new AdView(getContext());
        // Throws ClassCastException unless this view was built with an Activity context; load
        // catches it and reports a failure.
        m_adView.setAdInfo(adInfo, (Activity) getContext());
        m_adView.setAlwaysShowAdView(false);
        m_adView.setAdViewListener(new AdViewListener() {
            @Override
            public void onReceivedAd(String publisherNumber, AdView adView) {
                Log.d(TAG, "onReceivedAd: " + publisherNumber);

                // This identity check drops callbacks from a view that a later initView has
                // already replaced.
                if (m_adView == adView) {
                    notifyLoaded();
                }
            }

            @Override
            public void onFailedToReceiveAd(int errorCode, String errorMsg, AdView adView) {
                Log.d(TAG, "onFailedToReceiveAd: " + errorCode + "," + errorMsg);

                // onDestroy removes and destroys a failed view; clearing m_adView makes onPause,
                // onResume and onDestroy skip it, and later callbacks from it stop matching.
                if (m_adView == adView) {
                    if (m_adView != null) {
                        m_adView.onPause();
                        AdMixerAdView.this.onDestroy();
                    }

                    notifyFailed();
                }
            }

            @Override
            public void onClickedAd(String publisherNumber, AdView adView) {
                Log.d(TAG, "onClickedAd: " + publisherNumber);

                if (m_adView == adView) {
                    notifyClicked();
                }
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // When parseSize returns null, the default layout stays: full width and height wrapped to
        // the ad.
        Point size = DeviceUtil.parseSize(getContext(), adctx.getExtraValue("size"), TypedValue.COMPLEX_UNIT_DIP);
        if (size != null) {
            params = new LinearLayout.LayoutParams(size.x, size.y);
        }
        addView(m_adView, params);
    }

    public void load(final AdContext adctx) {
        // Set only when initView throws, for example when the context is not an Activity.
        boolean failed = false;
        try {
            initView(adctx);
        } catch (Exception e) {
            Log.d(TAG, "load ex:" + e.getMessage());
            failed = true;
        }
        // Runs even when initView threw; the failure is then reported after the request.
        notifyRequest();
        if (failed) {
            notifyFailed();
        }
    }

    /**
     * Because m_adView is set to null, a second call, or a call after a failed receive, does
     * nothing.
     */
    public void onDestroy() {
        if (m_adView != null) {
            removeView(m_adView);
            m_adView.onDestroy();
            m_adView = null;
        }
    }

    public void onPause() {
        if (m_adView != null) {
            m_adView.onPause();
        }
    }

    public void onResume() {
        if (m_adView != null) {
            m_adView.onResume();
        }
    }

    /**
     * Boolean.valueOf returns the shared TRUE or FALSE constants, so the == test holds for "true"
     * in any letter case. Null or any other text selects no SDK logging. The single "id" extra is
     * the only ad id passed to init.
     */
    public static void onInit(final Context context, final AdContext adctx) {
        AdManager.enableMediationTracker(false);
        final String mediaKey = adctx.getExtraValue("app.id");
        final ArrayList<String> ids = new ArrayList<>();
        ids.add(adctx.getExtraValue("id"));

        if (Boolean.valueOf(adctx.getExtraValue("app.test")) == Boolean.TRUE) {
            Logger.setLogLevel(Logger.LogLevel.Verbose);
        } else {
            Logger.setLogLevel(Logger.LogLevel.None);
        }

        AdMixer.init(context, mediaKey, ids);
        AdMixer.setTagForChildDirectedTreatment(1);
    }
}
