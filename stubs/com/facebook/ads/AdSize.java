package com.facebook.ads;

/** Stand-in for the Facebook Audience Network: a banner's height. */
public enum AdSize {
    /**
     * The SDK also offers larger sizes, such as BANNER_HEIGHT_90.
     */
    BANNER_HEIGHT_50
}
