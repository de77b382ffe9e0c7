/*
 * Wraps one Facebook Audience Network interstitial and also builds Facebook banners, with
 * placement IDs and plan strings read from "MySharedPref" at construction. loadInterstitial
 * creates and requests a new interstitial. showInterstitial displays it if it is loaded and then
 * always starts a new load, so each slot refills itself after every show attempt. loadBanner
 * counts banners in a static counter shared by all instances and can switch to a second banner
 * placement after the third. The static interstitialShown flag becomes true when any Facebook
 * banner loads or any interstitial is displayed, and nothing here clears it.
 */
package com.sytator.focshcsijxzmd.amoungushudsgdyucgs.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.LinearLayout;

import com.sytator.focshcsijxzmd.amoungushudsgdyucgs.Application;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;
import java.util.Arrays;

public class FacebookAds {
    public static boolean interstitialShown = false;
    /**
     * Static and never reset, so calls on any instance advance it. The fourth loadBanner call in
     * the process, whichever instance makes it, is the first that may use the alternate ID.
     */
    private static int bannerLoadCount;
    private String interstitialId;
    private Context context;
    private InterstitialAd interstitial;

    private AdView banner;
    private String bannerId;
    private String alternateBannerId;
    private String planJson;
    private String planBannerJson;

    public FacebookAds(Context context) {
        int[][] fbSchedule = new int[][]{new int[]{}, new int[]{1}, new int[]{1, 6}, new int[]{1, 4, 6}, new int[]{1, 3, 5, 6}, new int[]{1, 3, 4, 5, 6}, new int[]{1, 2, 3, 4, 5, 6}};

        this.context = context;



        ArrayList<String> callFromList = new ArrayList<String>(
                Arrays.asList("com.android.vending", "com.google.android.feedback"));


        // The result is only logged. It can be null when no installer is recorded, and string
        // concatenation then logs "null".
        String callFrom = context.getPackageManager()
                .getInstallerPackageName(context.getPackageName());



        Log.e(Application.TAG, "fbAds:  installed from" + callFrom);



        SharedPreferences sharedPreferences = this.context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        bannerId = sharedPreferences.getString("fb_banner_json", "No name defined");
        interstitialId = sharedPreferences.getString("fb_inter_json", "No name defined");
        sharedPreferences.getString("fb_native_json", "No name defined");

        // Defaults to the empty string, which loadBanner treats as having no alternate placement.
        alternateBannerId = sharedPreferences.getString("fb_banner_json_2", "");


        planJson = sharedPreferences.getString("plan_json", "0");


        planBannerJson = sharedPreferences.getString("planfbbanner_json", "0");


        // A malformed plan string is caught here, so construction does not fail on it.
        try {
            int fbPlan = Integer.parseInt(planJson);
            int planBanneFb = Integer.parseInt(planBannerJson);
        } catch (NumberFormatException nfe) {

        }
    }

    /**
     * The show is tried before the reload. The reload then replaces interstitial with a new,
     * unloaded object, so a second call right after finds nothing ready. If no ad was ever loaded,
     * this call acts only as a load.
     */
    public void showInterstitial() {
        Log.e("ads comming", "fb Ads showen ");
        if (interstitial != null && interstitial.isAdLoaded()) {
            interstitial.show();
        }
        loadInterstitial();
    }

    public AdView loadBanner(LinearLayout linearLayout) {
        bannerLoadCount++;
        Log.e(Application.TAG, "loadbanner fb for num: " + bannerLoadCount);


        // After the third banner, switch to the alternate placement if one is configured.
        if (bannerLoadCount > 3 && !alternateBannerId.equals("")) {
            // The swap is stored in the field, so this instance keeps the alternate ID for all
            // later banners.
            bannerId = alternateBannerId;
        }

        // The field keeps only the latest banner. Earlier banners stay in whatever layouts they
        // were added to.
        banner = new AdView(context, bannerId, AdSize.BANNER_HEIGHT_50);
        linearLayout.addView(banner);
        Log.e(Application.TAG, " before tbrherdtt " + bannerLoadCount);

        AdListener listener = new AdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {

                Log.e(Application.TAG, "banner ad failed to load: " + adError.getErrorMessage());

                Log.e("onError: ", " fdbfdbdbfd ");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("onAdLoaded: ", " fdbfdbdbfd ");
                // The check and set only move the flag from false to true, never back.
                if (!interstitialShown) interstitialShown = true;
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.e("onAdClicked: ", " fdbfdbdbfd ");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.e("onLoggingImpression: ", " fdbfdbdbfd ");
            }
        };
        banner.setAdListener(listener);

        Log.e(Application.TAG, " aftere tbrherdtt " + bannerLoadCount);
        banner.loadAd();
        Log.e(Application.TAG, " vdvd tbrherdtt " + bannerLoadCount);


        return banner;
    }

    /**
     * Each call drops the previous InterstitialAd and builds a new one with the same ID. The
     * listener is set before loadAd, whereas AdmobInterstitial sets its listener after the
     * request.
     */
    public void loadInterstitial() {
        interstitial = new InterstitialAd(context,
                interstitialId);


        InterstitialAdListener listener = new InterstitialAdListener() {

            public void onError(Ad ad, AdError adError) {


                Log.e(Application.TAG, "Interstitial ad failed to load: " + " قلقل " + interstitialId + " vrejnv " + adError.getErrorMessage());


            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(Application.TAG,
                        "Interstitial ad is loaded and ready to be displayed!" + interstitialId);

            }

            public void onAdClicked(Ad ad) {
                Log.d(Application.TAG, "Interstitial ad clicked!" + interstitialId);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(Application.TAG, "Interstitial ad impression logged!" + interstitialId);
            }

            public void onInterstitialDismissed(Ad ad) {
                Log.e(Application.TAG, "Interstitial ad dismissed." + interstitialId);

            }

            public void onInterstitialDisplayed(Ad ad) {
                Log.e(Application.TAG, "Interstitial ad displayed.");
                // A displayed interstitial sets the same shared flag that a loaded banner sets.
                if (!interstitialShown) interstitialShown = true;

            }
        };

        interstitial.setAdListener(listener);
        interstitial.loadAd();
    }

}
