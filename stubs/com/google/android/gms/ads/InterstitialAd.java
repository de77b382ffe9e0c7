package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** Stand-in for Google Mobile Ads: an interstitial that loads from no network. */
public class InterstitialAd {
    private String adUnitId;
    private boolean loaded;
    private AdListener listener = new AdListener() {
    };

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        StandIn.load("interstitial", adUnitId, new StandIn.Answer() {
            @Override
            public void served(boolean served) {
                loaded = served;
                StandIn.tell(listener, served);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i(StandIn.TAG, "interstitial " + adUnitId + " shown");
        // Both fire at once here, while Google Mobile Ads calls onAdClosed only when the user
        // dismisses the ad.
        listener.onAdOpened();
        listener.onAdClosed();
    }
}
