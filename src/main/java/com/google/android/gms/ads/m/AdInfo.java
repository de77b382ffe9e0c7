package com.google.android.gms.ads.m;

/**
 * Information about a loaded ad.
 */
public interface AdInfo {

    /**
     * The ad title.
     */
    String getTitle();

    /**
     * The ad duration.
     */
    int getDuration();
}
