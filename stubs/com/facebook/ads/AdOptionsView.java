package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/** Stand-in for the Facebook Audience Network: the ad choices corner of a native ad. */
public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        // Ignores both ad arguments and stays empty, unlike the SDK's ad choices view.
        super(context);
    }
}
