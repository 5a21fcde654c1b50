/*
 * Drives one banner through init, load, click, pause, resume and destroy, printing each listener
 * callback's name and then the child count.
 */
package com.zensatia.ads.mediation.adapter;

import android.app.Activity;

import com.zensatia.ads.mediation.AdContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Plays the mediation for one banner, printing each event. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdContext adctx = new AdContext(Map.of("app.id", "media", "id", "banner", "size", "320x50", "app.test", "true"));
        AdMixerAdView.onInit(activity, adctx);
        AdMixerAdView view = AdMixerAdViewTest.view(activity, System.out::println);
        view.load(adctx);
        // The load's answer arrives only on idle, and the click needs the child it adds.
        AdMixerAdViewTest.idle();
        view.getChildAt(0).performClick();
        view.onPause();
        view.onResume();
        view.onDestroy();
        System.out.println("children after destroy: " + view.getChildCount());
    }
}
