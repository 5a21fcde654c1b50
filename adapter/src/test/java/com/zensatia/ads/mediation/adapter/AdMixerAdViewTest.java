/*
 * Tests the AdMixer banner adapter under Robolectric at xhdpi, where a dp is two pixels, recording
 * each listener callback's name in events. Ad answers wait on the main looper, so the order of
 * load, pause and idle calls decides which answers arrive.
 */
package com.zensatia.ads.mediation.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;

import com.admixer.ads.AdMixer;
import com.admixer.common.Logger;
import com.zensatia.ads.mediation.AdContext;
import com.zensatia.ads.mediation.util.DeviceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class AdMixerAdViewTest {
    final List<String> events = new ArrayList<>();
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    static AdMixerAdView view(Context context, Consumer<String> out) {
        AdMixerAdView view = new AdMixerAdView(context);
        // The proxy hands each called method's name to out and returns null, which suits the void
        // callbacks.
        view.setListener((BaseAdView.Listener) Proxy.newProxyInstance(context.getClassLoader(), new Class<?>[]{BaseAdView.Listener.class},
                (p, m, args) -> { out.accept(m.getName()); return null; }));
        return view;
    }

    static AdContext ad(String id, String key, String value) {
        // Map.of rejects duplicate keys, so key must be neither app.id nor id; tests pass "-" when
        // they need no extra.
        return new AdContext(Map.of("app.id", "media", "id", id, key, value));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initSetsUpTheNetworkSoItsBannerLoads() {
        // TRUE is expected to turn on verbose logging and child-directed tag 1, and the later
        // "yes" to set logging back to None.
        AdMixerAdView.onInit(activity, ad("init", "app.test", "TRUE"));
        assertEquals(Logger.LogLevel.Verbose, Logger.getLogLevel());
        assertEquals(1, AdMixer.getTagForChildDirectedTreatment());
        view(activity, events::add).load(ad("init", "-", ""));
        idle();
        assertEquals(List.of("onRequest", "onLoaded"), events);
        AdMixerAdView.onInit(activity, ad("init", "app.test", "yes"));
        assertEquals(Logger.LogLevel.None, Logger.getLogLevel());
    }

    @Test
    public void bannerLoadsSizedAndReportsItsEvents() {
        AdMixerAdView.onInit(activity, ad("banner", "-", ""));
        AdMixerAdView view = view(activity, events::add);
        // A second load before idle supersedes the first: both requests are reported, but only the
        // second answer arrives.
        view.load(ad("unknown", "-", ""));
        view.load(ad("banner", "size", "320x50"));
        idle();
        assertEquals(1, view.getChildCount());
        ViewGroup.LayoutParams params = view.getChildAt(0).getLayoutParams();
        // 320x50 dp at density 2 is 640x100 pixels.
        assertEquals(640, params.width);
        assertEquals(100, params.height);
        view.getChildAt(0).performClick();
        // wide has no x, so the child falls back to full width and wrapped height, and the unknown
        // unit's failure then removes it.
        view.load(ad("unknown", "size", "wide"));
        params = view.getChildAt(0).getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, params.height);
        idle();
        assertEquals(0, view.getChildCount());
        // A context that is not an Activity is expected to fail.
        view(RuntimeEnvironment.getApplication(), events::add).load(ad("banner", "-", ""));
        idle();
        assertEquals(List.of("onRequest", "onRequest", "onLoaded", "onClicked", "onRequest", "onFailed", "onRequest", "onFailed"), events);
    }

    @Test
    public void lifecycleReachesTheCurrentAdView() {
        AdMixerAdView.onInit(activity, ad("life", "-", ""));
        AdMixerAdView view = view(activity, events::add);
        view.load(ad("life", "-", ""));
        // The pause holds the answer through idle; resume delivers it at once.
        view.onPause();
        idle();
        assertEquals(List.of("onRequest"), events);
        view.onResume();
        assertEquals(List.of("onRequest", "onLoaded"), events);
        view.load(ad("life", "-", ""));
        // Destroy drops the pending second answer, so neither a child nor a fourth event appears.
        view.onDestroy();
        idle();
        assertEquals(0, view.getChildCount());
        assertEquals(3, events.size());
    }

    @Test
    public void parseSizeRejectsMalformedText() {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP; each size doubles as its assertion's message.
        for (String size : new String[]{null, "320", "ax50"})
            assertNull(size, DeviceUtil.parseSize(activity, size, 1));
    }
}
