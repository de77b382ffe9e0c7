/*
 * Plain static fields with no locking or saving, so they hold only for the process and tests must
 * reset them by hand.
 */
package com.sytator.focshcsijxzmd.amoungushudsgdyucgs.config;

/**
 * Ad settings that AdPreloader reads at start-up, and the flags that the screens share.
 */
public class AdsConfig {
    /**
     * Null until AdPreloader.load copies fb_native_json here.
     */
    public static String nativePlacementId;
    // Plan that picks the Facebook banner swaps in the tutorial.
    public static String planId = "0";
    // Plan that picks the AdMob banner size.
    public static String bannerPlan = "0";
    public static boolean rated = false;
    // Set once an AdMob interstitial is clicked; AdsController shows no more AdMob ads after it.
    public static boolean adClicked = false;
}
