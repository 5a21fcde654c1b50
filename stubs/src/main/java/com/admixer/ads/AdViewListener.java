package com.admixer.ads;

/** Stand-in for the ad SDK's banner listener. */
public interface AdViewListener {
    void onReceivedAd(String adunitId, AdView adView);

    void onFailedToReceiveAd(int errorCode, String errorMsg, AdView adView);

    void onClickedAd(String adunitId, AdView adView);
}
