/*
 * Gives subclasses notify methods that forward a banner's request, load, failure and click to a
 * single listener, passing the view itself; each is a no-op while no listener is set.
 */
package com.zensatia.ads.mediation.adapter;

import android.content.Context;
import android.widget.LinearLayout;

/** The base of the mediation's banner views: each hands its events to the mediation's listener. */
public abstract class BaseAdView extends LinearLayout {
    public interface Listener {
        void onRequest(BaseAdView view);
        void onLoaded(BaseAdView view);
        void onFailed(BaseAdView view);
        void onClicked(BaseAdView view);
    }

    /**
     * Replaced by each setListener call; setting null silences all four notifications.
     */
    private Listener listener;

    public BaseAdView(Context context) { super(context); }

    public void setListener(Listener listener) { this.listener = listener; }

    protected void notifyRequest() { if (listener != null) listener.onRequest(this); }

    protected void notifyLoaded() { if (listener != null) listener.onLoaded(this); }

    protected void notifyFailed() { if (listener != null) listener.onFailed(this); }

    protected void notifyClicked() { if (listener != null) listener.onClicked(this); }
}
