/*
 * Plays an adapter's host: registers a printing listener, sets a 320 by 50 size for ad unit unit,
 * inits with a key_info, loads a banner and replays an interstitial's shown, click and close
 * before printing keyInfo and the size.
 */
package com.admixer.mediation;

import com.admixer.ads.AdInfo;
import com.admixer.common.Admixer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Plays the host of one adapter, printing each callback. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        BaseAdAdapterTest.Adapter adapter = new BaseAdAdapterTest.Adapter();
        adapter.setAdAdapterListener(BaseAdAdapterTest.listener(System.out::println));
        Admixer.getInstance().setAdSize("unit", 320, 50);
        adapter.initAdapter(RuntimeEnvironment.getApplication(), new JSONObject("{key_info:'{\"app\":\"k\"}'}"), new AdInfo("unit"));
        // The test adapter ignores both arguments, so nulls are fine and onAdReceived prints at
        // once.
        adapter.loadAd(null, null);
        adapter.fireOnInterstitialAdShown();
        adapter.fireOnInterstitialAdClick();
        adapter.fireOnInterstitialAdClosed();
        System.out.println("keyInfo " + adapter.keyInfo + ", size " + adapter.getWidth() + "x" + adapter.getHeight());
    }
}
