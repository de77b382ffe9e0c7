package com.facebook.ads;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

/** Stand-in for the Facebook Audience Network: a banner view that loads from no network. */
public class AdView extends LinearLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Shows nothing and asks no server, unlike the SDK's banner, which fetches and displays an ad.
     */
    public void loadAd() {
        StandIn.load("banner " + adSize, this, placementId, listener, null);
    }

    public void destroy() {
        Log.i(StandIn.TAG, "banner " + placementId + " destroyed");
        removeAllViews();
    }
}
