package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for Google Mobile Ads, which is an ad service and not served here: the shared rules of
 * this stand-in. An id serves unless it is empty or one of the app's fallbacks, and every answer
 * to a load comes later, on the main looper.
 */
final class StandIn {
    static final String TAG = "GoogleAdsStandIn";

    interface Answer {
        void served(boolean served);
    }

    /** Tells the listener how a load ended. */
    static void tell(AdListener listener, boolean served) {
        if (served) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
        }
    }

    static void load(final String what, final String id, final Answer answer) {
        Log.i(TAG, what + " " + id + " requested");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Only the id decides, where the real service asks its servers.
                boolean served = id != null && !id.isEmpty() && !id.equals("No name defined") && !id.equals("null");
                Log.i(TAG, what + " " + id + (served ? " loaded" : " failed"));
                answer.served(served);
            }
        });
    }
}
