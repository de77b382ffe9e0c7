package com.facebook.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Facebook Audience Network: a native ad that loads from no network. Its texts
 * name the placement that served it.
 */
public class NativeAd implements Ad {
    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;
    private final List<View> registeredViews = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.load("native ad", this, placementId, listener, new Runnable() {
            @Override
            public void run() {
                loaded = true;
                listener.onMediaDownloaded(NativeAd.this);
            }
        });
    }

    public String getAdvertiserName() {
        return loaded ? "Advertiser of " + placementId : null;
    }

    public String getAdBodyText() {
        return loaded ? "Ad served for placement " + placementId : null;
    }

    public String getAdSocialContext() {
        return loaded ? placementId : null;
    }

    public boolean hasCallToAction() {
        return loaded;
    }

    public String getAdCallToAction() {
        return loaded ? "Learn more" : null;
    }

    public String getSponsoredTranslation() {
        // Fixed English, unlike the SDK, which returns a localized word.
        return "Sponsored";
    }

    public void registerViewForInteraction(View adView, MediaView mediaView, AdIconView iconView,
                                           List<View> clickableViews) {
        Log.i(StandIn.TAG, "native ad " + placementId + " shown");
        // Reports the impression at once, whether the view is ever seen; the SDK logs an
        // impression only when the ad appears on screen.
        listener.onLoggingImpression(this);
        for (View view : clickableViews) {
            registeredViews.add(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i(StandIn.TAG, "native ad " + placementId + " clicked");
                    listener.onAdClicked(NativeAd.this);
                }
            });
        }
    }

    public void destroy() {
        Log.i(StandIn.TAG, "native ad " + placementId + " destroyed");
        loaded = false;
        unregisterView();
    }

    public void unregisterView() {
        for (View view : registeredViews) {
            view.setOnClickListener(null);
        }
        registeredViews.clear();
    }
}
