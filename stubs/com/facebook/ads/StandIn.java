package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the Facebook Audience Network, which is an ad service and not served here: the
 * shared rules of this stand-in. A placement serves unless its id is empty or one of the app's
 * fallbacks, and every answer to a load comes later, on the main looper.
 */
final class StandIn {
    static final String TAG = "FacebookAdsStandIn";

    /** Loads the ad later: onAdLoaded when its placement serves, onError otherwise. */
    static void load(final String what, final Ad ad, final String placementId, final AdListener listener,
                     final Runnable onLoaded) {
        Log.i(TAG, what + " " + placementId + " requested");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Fill depends on the id alone here, while the real network decides fill on its
                // servers, so any id may get no fill there.
                boolean served = placementId != null && !placementId.isEmpty()
                        && !placementId.equals("No name defined") && !placementId.equals("null");
                Log.i(TAG, what + " " + placementId + (served ? " loaded" : " failed"));
                if (!served) {
                    listener.onError(ad, new AdError("No fill for placement " + placementId));
                    return;
                }
                if (onLoaded != null) {
                    onLoaded.run();
                }
                listener.onAdLoaded(ad);
            }
        });
    }
}
