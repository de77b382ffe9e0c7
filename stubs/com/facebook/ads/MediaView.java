package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for the Facebook Audience Network: where a native ad's media would play. */
public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        // Stays empty, unlike the SDK's MediaView, which shows the ad's media.
        super(context, attrs);
    }
}
