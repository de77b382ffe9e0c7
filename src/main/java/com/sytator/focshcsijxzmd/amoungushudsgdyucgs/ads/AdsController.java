/*
 * Picks which ad network serves each interstitial request, rotating through pools of preloaded
 * AdMob, Facebook and Unity interstitials. The AdMob and Facebook plans are parsed from
 * preferences at construction. loadAll must run before showInterstitial, because every show path
 * indexes into the static lists that loadAll fills. Each showInterstitial call raises a static
 * total, chooses a network from the pair of plans, and for AdMob and Facebook advances a
 * per-network attempt counter that is tested against a schedule row, so only some positions in the
 * sequence actually show an ad. The lists, totalShows and unityIndex are shared by every instance,
 * while the other counters belong to each instance.
 */
package com.sytator.focshcsijxzmd.amoungushudsgdyucgs.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.sytator.focshcsijxzmd.amoungushudsgdyucgs.config.AdsConfig;

import java.util.ArrayList;

public class AdsController {
    /**
     * Each loadAll call appends new instances, so the show paths, which start at index 0, use the
     * ones added by the first call.
     */
    public static ArrayList<AdmobInterstitial> admobInterstitials = new ArrayList<>();
    public static ArrayList<FacebookAds> fbInterstitials = new ArrayList<>();
    public static ArrayList<UnityAdsManager> unityAds = new ArrayList<>();
    private static int unityIndex = 0;
    /**
     * Index of the next AdMob slot to show, and also the number shown so far. It is never reset,
     * so AdMob shows end once it passes admobPlan.
     */
    int admobShown = 0;
    int fbShown = 0;
    // Row index is the plan (0..6); values are the counter positions at which an ad may be shown.
    private int[][] admobSchedule = new int[][]{new int[]{}, new int[]{6}, new int[]{1, 6}, new int[]{1, 3, 5}, new int[]{1, 3, 4, 5}, new int[]{1, 2, 3, 4, 5}, new int[]{1, 2, 3, 4, 5, 6}};
    private int[][] fbSchedule = new int[][]{new int[]{}, new int[]{1}, new int[]{1, 6}, new int[]{1, 4, 6}, new int[]{1, 3, 5, 6}, new int[]{1, 3, 4, 5, 6}, new int[]{1, 2, 3, 4, 5, 6}};
    private static int totalShows;
    private Context context;
    /**
     * These count attempts, not shows, and they never reset. Every schedule value is at most 6, so
     * from the seventh attempt on a plan 1..6 row never matches again. For example, with admobPlan
     * 3 only attempts 1, 3 and 5 pass.
     */
    private int fbCounter = 0;
    private int admobCounter = 0;
    private String admobPlanValue;
    private String fbPlanValue;
    private int admobPlan;
    private int fbPlan;

    public AdsController(Context context) {
        this.context = context;
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        String fb_inter_json = sharedPreferences.getString("fb_inter_json", "No name defined");
        String inter_json = sharedPreferences.getString("inter_json", "No name defined");


        admobPlanValue = sharedPreferences.getString("planadmob_json", "0");
        fbPlanValue = sharedPreferences.getString("plan_json", "0");


        // Integer.parseInt throws NumberFormatException on a non-numeric stored plan, so
        // construction fails in that case. A missing key gives the default "0", which is plan 0.
        admobPlan = Integer.parseInt(admobPlanValue);
        Log.e("intPlanFb", "AdsControler: " + fbPlanValue);
        fbPlan = Integer.parseInt(fbPlanValue);
    }

    /**
     * An empty row, which is the plan 0 row, returns false for every counter.
     */
    private static boolean isInSchedule(int[] schedule, int counter) {
        for (int i : schedule) {
            if (i == counter) {
                return (true);
            }
        }
        return (false);
    }

    public void loadAll() {

        // get(index) reaches the element just added only if the list was empty when this call
        // began.
        for (int index = 0; index < 3; index++) {
            fbInterstitials.add(new FacebookAds(context));
            fbInterstitials.get(index).loadInterstitial();

        }

        // AdMob gets admobPlan + 3 slots, so plan 3 loads 6 of them, while Facebook and Unity
        // always get 3 each.
        for (int index = 0; index < admobPlan + 3; index++) {
            admobInterstitials.add(new AdmobInterstitial(context));
            admobInterstitials.get(index).load();

        }

        for (int index = 0; index < 3; index++) {
            // The cast throws ClassCastException if the controller was given a Context that is not
            // an Activity.
            unityAds.add(new UnityAdsManager((Activity) context));
            unityAds.get(index).loadPlacement();

        }



    }

    // Plan 0 never shows, plans 1..6 follow the schedule row, larger plans always show.
    private boolean checkSchedule(int[][] array, int IntCounter, int intPlan) {
        Log.e("ab test checklist", "cheklist: IntCounter" + IntCounter + " intPlan " + intPlan);


        if (intPlan == 0) {
            return false;
        }

        Log.e("ab test checklist", "cheklist: IntCounter" + IntCounter);

        if (intPlan < 7) {
            Log.e("ab test checklist", "cheklist: dkhal <7 " + "t/f: " + isInSchedule(array[intPlan], IntCounter));
            return isInSchedule(array[intPlan], IntCounter);
        } else {
            return true;
        }

    }

    /**
     * The counter advances before the schedule test, so positions that show nothing still count.
     * The admobShown > admobPlan guard allows at most admobPlan + 1 shows, at indexes
     * 0..admobPlan, all within the admobPlan + 3 slots that loadAll created. Any exception from
     * get or show is swallowed.
     */
    private void tryAdmobInterstitial() {
        if (AdsConfig.adClicked) {
            return;
        }

        admobCounter++;

        if (!checkSchedule(admobSchedule, admobCounter, admobPlan)) {
            return;
        }

        if (admobShown > admobPlan) {
            return;
        }

        Log.e("ads comming", "ADmob ads Intestitial: " + admobShown + "  intPlanFb" + fbPlan);

        try {

            admobInterstitials.get(admobShown).show();
            admobShown++;

        } catch (Exception e) {
        }
    }

    private void tryFbInterstitial() {

        fbCounter++;

        if (!checkSchedule(fbSchedule, fbCounter, fbPlan)) {
            return;
        }

        // After the wrap below, fbShown never goes above 3, so this guard can stop Facebook shows
        // only when fbPlan is below 3.
        if (fbShown > fbPlan) {
            return;
        }

        Log.e("ads comming", "FB ADS Intestitial: " + fbShown + "  intPlanFb" + fbPlan);
        try {
            // Slots cycle 0,1,2. At 3 the index resets to slot 0, so the order runs 0,1,2,0,1,2.
            if (fbShown < 3) {
                fbInterstitials.get(fbShown).showInterstitial();

                fbShown++;
            } else {
                fbShown = 0;
                fbInterstitials.get(fbShown).showInterstitial();
                fbShown++;

            }

        } catch (Exception e) {
        }
    }

    /**
     * unityIndex is static, so the rotation carries on across controller instances. No schedule or
     * cap applies to Unity, and an exception, for example from an empty list before loadAll, is
     * swallowed.
     */
    public void showUnityInterstitial() {

        try {
            Log.e("unity ads ", "Admob unity ads showIntestitial: " + admobShown);

            // Same rotation as the Facebook slots: 0,1,2,0,1,2.
            if (unityIndex < 3) {
                unityAds.get(unityIndex).showOrLoad();
                unityIndex++;
            } else {
                unityIndex = 0;
                unityAds.get(unityIndex).showOrLoad();
                unityIndex++;

            }



        } catch (Exception e) {
        }
    }

    /**
     * Branch examples: plans 0 and 0 send every call to Unity. fbPlan 0 with admobPlan 6 tries
     * AdMob on odd totals and shows Unity on even ones. Any pair that no named branch matches
     * tries AdMob on even totals and Facebook on odd ones.
     */
    public void showInterstitial() {
        totalShows++;
        Log.e("ads comming", "showIntestitial: " + totalShows);

        if ((fbPlan) == 0 && (admobPlan) == 0) {
            Log.e("ads comming", "fb showIntestitial: " + fbShown);
            showUnityInterstitial();

        } else if ((fbPlan) == 0 && (admobPlan) == 6) {
            if (totalShows % 2 == 0) {
                showUnityInterstitial();
            } else {
                tryAdmobInterstitial();
            }
        } else if ((fbPlan) == 6 && (admobPlan) == 0) {
            if (totalShows % 2 == 0) {
                tryFbInterstitial();
            } else {
                showUnityInterstitial();
            }
        } else if (fbPlan > 6 && (admobPlan) < 6) {
            if (fbShown > fbPlan) {
                if (totalShows % 2 == 0) {
                    tryAdmobInterstitial();
                } else {
                    tryFbInterstitial();
                }
                return;
            }
            Log.e("ads comming", "fb showIntestitial: " + fbShown);
            // Three slots, shown in turn: 0,1,2,0,...
            fbInterstitials.get(fbShown % 3).showInterstitial();
            fbShown++;
        } else if (fbPlan < 6 && (admobPlan) > 6) {
            if (admobShown > (admobPlan)) {

                if (totalShows % 2 == 0) {
                    tryAdmobInterstitial();
                } else {
                    tryFbInterstitial();
                }
                return;
            }

            if (AdsConfig.adClicked) {
                return;
            }

            Log.e("ads comming", "Admob showIntestitial: " + admobShown);
            admobInterstitials.get(admobShown).show();
            admobShown++;
        } else {
            if (totalShows % 2 == 0) {
                tryAdmobInterstitial();
            } else {
                tryFbInterstitial();
            }

        }
    }


}
