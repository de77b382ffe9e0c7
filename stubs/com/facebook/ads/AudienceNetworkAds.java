package com.facebook.ads;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Facebook Audience Network: there is no SDK to start. */
public final class AudienceNetworkAds {
    public static void initialize(Context context) {
        // Only logs; the SDK's initialize starts the network library.
        Log.i(StandIn.TAG, "initialized for " + context.getPackageName());
    }
}
