/*
 * Declares the two-way contract between the SDK's mediation and a network adapter: calls in to
 * configure it from a JSON config and ad info, load a banner into a parent layout or an
 * interstitial into a root view, show and close it, and a nested a_2 listener through which the
 * adapter reports load results, interstitial events and clicks back.
 */
package com.admixer.mediation;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.admixer.ads.AdInfo;

import org.json.JSONObject;

/** What the SDK's mediation calls on each network adapter. */
public interface a {
    boolean loadInterstitialAd(Activity activity, RelativeLayout rootView);
    boolean loadAd(Activity activity, RelativeLayout parentLayout);
    boolean canLoadOnly();
    View getView();
    String getAdapterName();
    void initAdapter(Context context, JSONObject adConfig, AdInfo adInfo);
    void setLoadOnly(boolean loadOnly);
    boolean isSupportInterstitialClose();
    JSONObject getAdData();
    boolean checkEventFire();
    void closeAdapter();
    void setAdAdapterListener(a_2 listener);
    boolean canInterstitialAd();
    boolean canPopupAd();
    boolean onShownFired();
    boolean show();
    /** How an adapter reports to the mediation. */
    interface a_2 {
        /**
         * In BaseAdAdapterTest each callback gets getAdapterName's value as this argument.
         */
        void onAdReceived(String adapterName);
        void onAdReceiveAdFailed(String adapterName, int code, String msg);
        void onInterstitialAdClosed(String adapterName);
        void onInterstitialAdShown(String adapterName);
        void onInterstitialAdClick(String adapterName);
        void onLeftClicked(String adapterName);
        void onRightClicked(String adapterName);
    }
}
