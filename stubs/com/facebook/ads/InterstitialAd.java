package com.facebook.ads;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Facebook Audience Network: an interstitial that loads from no network. */
public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.load("interstitial", this, placementId, listener, new Runnable() {
            @Override
            public void run() {
                loaded = true;
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i(StandIn.TAG, "interstitial " + placementId + " shown");
        // Calls both callbacks at once with no screen; the SDK reports dismissal only when the
        // user closes its full-screen ad.
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
    }
}
