/*
 * Checks the shared adapter base through net, a minimal adapter whose banner load reports success
 * at once, with a proxy listener recording each callback as its method name and argument list. The
 * tests show key_info parsing, at most one load result reaching the listener, once-only shown and
 * closed events, repeating clicks, and a size taken from the SDK's per-unit table.
 */
package com.admixer.mediation;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.admixer.ads.AdInfo;
import com.admixer.common.Admixer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class BaseAdAdapterTest {
    static class Adapter extends BaseAdAdapter {
        public boolean loadInterstitialAd(Activity activity, RelativeLayout rootView) { return false; }
        public boolean loadAd(Activity activity, RelativeLayout parentLayout) { fireOnAdReceived(); return true; }
        public boolean canLoadOnly() { return false; }
        public View getView() { return null; }
        public String getAdapterName() { return "net"; }
    }

    static a.a_2 listener(Consumer<String> out) {
        // List.of(args) spreads the argument array, so onAdReceived("net") is recorded as
        // onAdReceived[net].
        return (a.a_2) Proxy.newProxyInstance(a.class.getClassLoader(), new Class<?>[]{a.a_2.class},
                (p, m, args) -> { out.accept(m.getName() + List.of(args)); return null; });
    }

    final List<String> calls = new ArrayList<>();
    final Adapter adapter = new Adapter();

    {
        // JUnit builds a new instance per test, so each test starts with a fresh adapter and an
        // empty calls list.
        adapter.setAdAdapterListener(listener(calls::add));
    }

    Adapter init(String config) throws Exception {
        adapter.initAdapter(null, new JSONObject(config), new AdInfo("unit"));
        return adapter;
    }

    @Test
    public void initParsesKeyInfoOrLeavesItEmpty() throws Exception {
        // org.json accepts the single quotes and bare key; key_info itself is a string holding
        // JSON.
        assertEquals("k", init("{key_info:'{\"app\":\"k\"}'}").keyInfo.getString("app"));
        // Missing, empty or malformed key_info each leave keyInfo an empty object rather than
        // null.
        for (String config : new String[]{"{}", "{key_info:''}", "{key_info:'{bad'}"})
            assertEquals(0, new Adapter() {{ initAdapter(null, new JSONObject(config), null); }}.keyInfo.length());
    }

    @Test
    public void onlyTheFirstLoadResultReachesTheListener() throws Exception {
        // The call before initAdapter is dropped; once init runs, the failure is the first result
        // and blocks the later success.
        adapter.fireOnAdReceived();
        init("{}").fireOnAdReceiveAdFailed(3, "none");
        adapter.fireOnAdReceived();
        assertEquals(List.of("onAdReceiveAdFailed[net, 3, none]"), calls);
        // With the fired flag cleared by hand, checkEventFire and then closeAdapter each still
        // keep a result from the listener.
        adapter.isResultFired = false;
        adapter.checkEventFire();
        adapter.fireOnAdReceiveAdFailed(3, "none");
        adapter.isResultFired = false;
        adapter.closeAdapter();
        adapter.fireOnAdReceived();
        assertEquals(1, calls.size());
    }

    @Test
    public void interstitialEventsFireOnceButClicksEveryTime() throws Exception {
        init("{}");
        for (int n = 0; n < 2; n++) {
            adapter.fireOnInterstitialAdShown();
            adapter.fireOnInterstitialAdClosed();
        }
        assertTrue(adapter.onShownFired());
        adapter.closeAdapter();
        // Clicks keep reaching the listener even after closeAdapter, once per call.
        for (int n = 0; n < 2; n++) {
            adapter.fireOnInterstitialAdClick();
            adapter.fireOnInterstitialLeftButtonClicked();
            adapter.fireOnInterstitialRightButtonClicked();
        }
        assertEquals("[onInterstitialAdShown[net], onInterstitialAdClosed[net]" + ", onInterstitialAdClick[net], onLeftClicked[net], onRightClicked[net]".repeat(2) + "]", calls.toString());
    }

    @Test
    public void sizeIsTheSdksForTheAdUnit() throws Exception {
        Admixer.getInstance().setAdSize("unit", 320, 50);
        assertEquals(320, init("{}").getWidth());
        assertEquals(50, adapter.getHeight());
    }
}
