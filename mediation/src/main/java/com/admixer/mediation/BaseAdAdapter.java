/*
 * Base for ad-network adapters that keeps the context, config and ad info given at initialization
 * and relays a network's results to one listener. initAdapter must run before loading, since it
 * sets adConfig and turns the "key_info" string into keyInfo. Subclasses load ads and call the
 * fire methods; most of those report each outcome at most once through shared flags. closeAdapter
 * clears adConfig, which silences the guarded events.
 */
package com.admixer.mediation;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.admixer.ads.AdInfo;
import com.admixer.common.Admixer;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAdAdapter implements a {
    protected int isInterstitial;
    protected Context context;
    protected JSONObject adConfig;
    protected a.a_2 listener;
    /**
     * One latch shared by received and failed, so only the first of the two outcomes ever reaches
     * the listener; checkEventFire also sets it.
     */
    protected boolean isResultFired = false;
    protected boolean onInterstitialAdClosed = false;
    protected boolean loadOnly = false;
    protected boolean onShownFired = false;
    protected JSONObject keyInfo;
    protected String adformat;
    protected boolean loadResult = false;
    protected AdInfo adInfo;

    @Override
    public abstract boolean loadInterstitialAd(Activity activity, RelativeLayout rootView);

    @Override
    public abstract boolean loadAd(Activity activity, RelativeLayout parentLayout);

    @Override
    public abstract boolean canLoadOnly();

    @Override
    public abstract View getView();

    @Override
    public abstract String getAdapterName();

    @Override
    public void initAdapter(Context context, JSONObject adConfig, AdInfo adInfo){
        this.context = context;
        this.adConfig = adConfig;
        this.adInfo = adInfo;
        try {
            // A missing key or unparsable text throws JSONException, which is swallowed; an empty
            // string skips parsing, and the fallback below covers all these cases.
            String key_info = adConfig.getString("key_info");
            if(key_info.length() > 0){
                keyInfo = new JSONObject(key_info);
            }
        }catch (JSONException e){}
        // After init keyInfo is never null, so subclasses can read it without null checks.
        if(keyInfo == null) keyInfo = new JSONObject();
    }

    @Override
    public void setLoadOnly(boolean loadOnly) {
        this.loadOnly = loadOnly;
    }

    @Override
    public boolean isSupportInterstitialClose() {
        return false;
    }

    @Override
    public JSONObject getAdData() {
        return null;
    }

    public boolean loadResult(){
        return loadResult;
    }

    @Override
    public boolean checkEventFire() {
        // Setting the latch here makes any later fireOnAdReceived or fireOnAdReceiveAdFailed
        // return early; the method itself always returns false.
        isResultFired = true;
        return false;
    }

    @Override
    public void closeAdapter() {
        // With adConfig null, the four guarded fire methods return at once, so a late callback
        // from the network after closing reports nothing.
        context = null;
        adConfig = null;
    }

    @Override
    public void setAdAdapterListener(a.a_2 listener) {
        this.listener = listener;
    }

    @Override
    public boolean canInterstitialAd() {
        return true;
    }

    @Override
    public boolean canPopupAd() {
        return false;
    }

    @Override
    public boolean onShownFired() {
        return onShownFired;
    }

    protected void fireOnAdReceived(){
        if(adConfig == null) return;
        // The latch is set before the listener is called, and even when no listener is attached,
        // so a repeat call or one made from inside the listener is dropped.
        if(isResultFired) return;
        isResultFired = true;
        if(listener != null){
            listener.onAdReceived(getAdapterName());
        }
    }

    protected void fireOnAdReceiveAdFailed(int code, String msg){
        if(adConfig == null) return;
        if(isResultFired) return;
        isResultFired = true;
        if(listener != null){
            listener.onAdReceiveAdFailed(getAdapterName(), code, msg);
        }
    }

    protected void fireOnInterstitialAdClosed(){
        if(adConfig == null) return;
        // The flag is never reset in this class, so one adapter instance reports closing at most
        // once.
        if(onInterstitialAdClosed) return;
        onInterstitialAdClosed = true;
        if(listener != null){
            listener.onInterstitialAdClosed(getAdapterName());
        }
    }

    protected void fireOnInterstitialAdShown(){
        if(adConfig == null) return;
        if(onShownFired) return;
        onShownFired = true;
        if(listener != null){
            listener.onInterstitialAdShown(getAdapterName());
        }
    }

    /**
     * The click and button events have no adConfig or latch guard: they fire on every call, even
     * after closeAdapter.
     */
    protected void fireOnInterstitialAdClick(){
        if(listener != null){
            listener.onInterstitialAdClick(getAdapterName());
        }
    }

    protected void fireOnLeftClicked(){
        if(listener != null){
            listener.onLeftClicked(getAdapterName());
        }
    }

    protected void fireOnRightClicked(){
        if(listener != null){
            listener.onRightClicked(getAdapterName());
        }
    }

    protected void fireOnInterstitialLeftButtonClicked(){
        if(listener != null){
            listener.onLeftClicked(getAdapterName());
        }
    }

    protected void fireOnInterstitialRightButtonClicked(){
        if(listener != null){
            listener.onRightClicked(getAdapterName());
        }
    }

    @Override
    public boolean show() { return false; }

    /**
     * Uses adInfo from initAdapter; called before init, adInfo is null and this throws
     * NullPointerException.
     */
    public int getWidth() { return Admixer.getInstance().i(adInfo.adunitId); }

	public int getHeight() { return Admixer.getInstance().f(adInfo.adunitId); }
}
