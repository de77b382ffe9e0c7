/*
 * Each test builds a controller over a fresh Activity with its two plans written to MySharedPref,
 * calls showInterstitial a set number of times and tallies the pick log lines into one string, so
 * a failure shows all three counts. The interstitial pools and AdsConfig.adClicked are static, so
 * tests that load clear the pools first and tearDown resets the flag.
 */
package com.sytator.focshcsijxzmd.amoungushudsgdyucgs.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.sytator.focshcsijxzmd.amoungushudsgdyucgs.config.AdsConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Which network each showInterstitial call picks, read from the controller's own log lines.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsControllerTest {

    private static AdsController controller(String fbPlan, String admobPlan) {
        // loadAll gives Unity slots an Activity, as TutorialActivity does.
        Context context = Robolectric.buildActivity(Activity.class).setup().get();
        context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).edit()
                .putString("plan_json", fbPlan).putString("planadmob_json", admobPlan).commit();
        return new AdsController(context);
    }

    private static String shows(AdsController controller, int calls) {
        ShadowLog.clear();
        for (int call = 0; call < calls; call++) {
            controller.showInterstitial();
        }
        // Counts pick log lines, not ads shown: the tag unity ads for Unity, and under ads comming
        // the messages starting ADmob or FB ADS.
        return "unity " + ShadowLog.getLogsForTag("unity ads ").size()
                + ", admob " + ShadowLog.getLogsForTag("ads comming").stream().filter(log -> log.msg.startsWith("ADmob")).count()
                + ", fb " + ShadowLog.getLogsForTag("ads comming").stream().filter(log -> log.msg.startsWith("FB ADS")).count();
    }

    private static long standInLogs(String tag, String ending) {
        // Idles first so the answers posted by loads and shows have been logged.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.endsWith(ending)).count();
    }

    @After
    public void tearDown() {
        AdsConfig.adClicked = false;
    }

    @Test
    public void plansZeroAndZeroGoToUnity() {
        assertEquals("unity 2, admob 0, fb 0", shows(controller("0", "0"), 2));
    }

    @Test
    public void mixedPlansAlternateBetweenNetworks() {
        // Worked: with plans 0 and 6, two calls give one Unity and one AdMob pick; swapping the
        // plans gives Unity and Facebook instead.
        assertEquals("unity 1, admob 1, fb 0", shows(controller("0", "6"), 2));
        assertEquals("unity 1, admob 0, fb 1", shows(controller("6", "0"), 2));
        assertEquals("unity 0, admob 1, fb 1", shows(controller("3", "3"), 2));
    }

    @Test
    public void schedulePositionsAreCountedByCalls() {
        // AdMob plan 1 shows at its sixth call only; every other call goes to Facebook.
        AdsController controller = controller("3", "1");
        // The same controller keeps its call count across shows calls, and only the log is
        // cleared: calls 1 to 10 give two Facebook picks, 11 and 12 one of each, 13 and 14 none.
        assertEquals("unity 0, admob 0, fb 2", shows(controller, 10));
        assertEquals("unity 0, admob 1, fb 1", shows(controller, 2));
        assertEquals("unity 0, admob 0, fb 0", shows(controller, 2));
    }

    @Test
    public void adClickedStopsAdMob() {
        AdsConfig.adClicked = true;
        // The same plans without the flag give one AdMob and one Facebook pick; the flag drops
        // only the AdMob one.
        assertEquals("unity 0, admob 0, fb 1", shows(controller("3", "3"), 2));
    }

    @Test
    public void facebookPlanAboveSixGoesRoundItsThreeSlots() {
        AdsController.fbInterstitials.clear();
        AdsController controller = controller("7", "3");
        controller.loadAll();
        shadowOf(Looper.getMainLooper()).idle();
        shows(controller, 4);
        // Four shows over three slots log three shown lines, since InterstitialAd.show clears a
        // slot's loaded flag and then ignores that slot until it loads again.
        assertEquals(3, standInLogs("FacebookAdsStandIn", " shown"));
    }

    @Test
    public void eachUnityAnswerIsHeardOnce() {
        AdsController.unityAds.clear();
        AdsController controller = controller("0", "0");
        controller.loadAll();
        shadowOf(Looper.getMainLooper()).idle();
        shows(controller, 1);
        // Every message ends with an empty string, so this counts all lines under that tag: one
        // answer, heard once.
        assertEquals(1, standInLogs("onUnityAdsReady: ", ""));
    }
}
