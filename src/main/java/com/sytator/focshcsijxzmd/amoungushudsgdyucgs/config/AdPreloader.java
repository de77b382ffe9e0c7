/*
 * Must follow AdManager.init, whose singleton supplies the context (null before init) and whose
 * stored keys it reads.
 */
package com.sytator.focshcsijxzmd.amoungushudsgdyucgs.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.sytator.focshcsijxzmd.amoungushudsgdyucgs.manager.AdManager;

/**
 * Copies the ad settings that AdManager stored into AdsConfig.
 */
public class AdPreloader {

    public static void load() {
        SharedPreferences sharedPreferences = AdManager.getInstance().getContext()
                .getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        // A missing key keeps its default, so nativePlacementId never stays null after this runs.
        AdsConfig.nativePlacementId = sharedPreferences.getString("fb_native_json", "No name defined");
        AdsConfig.planId = sharedPreferences.getString("planfbbanner_json", "0");
        AdsConfig.bannerPlan = sharedPreferences.getString("planadmob_json", "0");
    }
}
