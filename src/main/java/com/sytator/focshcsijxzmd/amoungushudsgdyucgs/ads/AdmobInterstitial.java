/*
 * Wraps one AdMob interstitial and also builds AdMob banners, with both ad unit IDs read from the
 * "MySharedPref" preferences when the object is built. Callers construct it, call load to create
 * and request the interstitial, and later call show, which displays the ad only if load has run
 * and the SDK reports it loaded. A click on the interstitial sets the static AdsConfig.adClicked
 * flag, which AdsController checks before showing further AdMob interstitials. createBanner does
 * not use the interstitial: it builds, attaches and requests a banner whose size follows
 * AdsConfig.bannerPlan.
 */
package com.sytator.focshcsijxzmd.amoungushudsgdyucgs.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.LinearLayout;

import com.sytator.focshcsijxzmd.amoungushudsgdyucgs.config.AdsConfig;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobInterstitial {
    /**
     * Read from "inter_json". When the key is unset it holds the literal "No name defined", which
     * load passes to the SDK unchanged.
     */
    private String interstitialId;
    private Context context;
    /**
     * Stays null until load runs, and show relies on that to do nothing before the first load.
     */
    private InterstitialAd interstitial;
    private String bannerId;

    public AdmobInterstitial(Context context) {
        int[][] admobSchedule = new int[][]{new int[]{}, new int[]{6}, new int[]{1, 6}, new int[]{1, 3, 5}, new int[]{1, 3, 5, 6}, new int[]{1, 3, 4, 5, 6}, new int[]{1, 2, 3, 4, 5, 6}};
        this.context = context;
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        // The IDs are read only here, so a later preference change reaches only objects built
        // after it.
        interstitialId = sharedPreferences.getString("inter_json", "No name defined");
        bannerId = sharedPreferences.getString("banner_json", "No name defined");

        String admobValue = sharedPreferences.getString("planadmob_json", "0");

        try {
            Integer.parseInt(admobValue);
        } catch (NumberFormatException nfe) {
        }
    }

    /**
     * Each call replaces any earlier interstitial with a new one, so an ad loaded by a previous
     * call is no longer reachable from this object.
     */
    public void load() {
        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(interstitialId);
        interstitial.loadAd(new AdRequest.Builder().build());

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {

                Log.d("==> Interstitial Ad:", " onAdClicked successfully");

                // Nothing in this class resets the flag. Once it is set, tryAdmobInterstitial and
                // the high-AdMob-plan branch of AdsController stop showing AdMob interstitials.
                AdsConfig.adClicked = true;


            }

            @Override
            public void onAdLeftApplication() {
                Log.d("==> Interstitial Ad:", " onAdLeftApplication successfully");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d("==> Interstitial Ad:", " onAdFailedToLoad ");
            }

            @Override
            public void onAdLoaded() {
                Log.d("==> Interstitial Ad:", " Loaded successfully");
            }

            @Override
            public void onAdClosed() {
                Log.d("==> Interstitial Ad:", " onAdClosed successfully");
            }

            @Override
            public void onAdOpened() {
                Log.d("==> Interstitial Ad:", " onAdOpened successfully");
            }
        });
    }

    public void show() {

        Log.e("ads comming", "Ads showen ");
        // A call made while the ad is still loading, or after it failed, does nothing, and show
        // never starts a new load.
        if (interstitial != null) {
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
        }
    }

    /**
     * The banner is added to the given layout before its request is sent, so the returned view is
     * already attached.
     */
    public AdView createBanner(LinearLayout linearLayout) {
        AdView adView = new AdView(context);
        adView.setAdUnitId(bannerId);

        // Plans "0" and "6" take the standard banner, and every other value the large one.
        if (AdsConfig.bannerPlan.equals("0") || AdsConfig.bannerPlan.equals("6")) {
            adView.setAdSize(AdSize.BANNER);
        } else {
            adView.setAdSize(AdSize.LARGE_BANNER);
        }

        linearLayout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                Log.e("onAdClicked: ", "donee");
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {

            }
        });
        return adView;
    }

}
