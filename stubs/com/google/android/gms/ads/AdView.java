package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

/** Stand-in for Google Mobile Ads: a banner view that loads from no network. */
public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener listener = new AdListener() {
    };

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Google Mobile Ads fetches over its network and throws without size or unit id; here the id
     * alone decides.
     */
    public void loadAd(AdRequest request) {
        StandIn.load("banner " + adSize, adUnitId, new StandIn.Answer() {
            @Override
            public void served(boolean served) {
                StandIn.tell(listener, served);
            }
        });
    }

    /** Destroys the banner. */
    public void destroy() {
        Log.i(StandIn.TAG, "banner " + adUnitId + " destroyed");
        removeAllViews();
    }
}
