/*
 * launch finds the launcher activity through the manifest instead of naming it, so the tests
 * follow whichever screen the app really starts with. Time moves only through idle, which advances
 * the paused main looper clock, so timed switches can be pinned to narrow windows.
 */
package com.sytator.focshcsijxzmd.amoungushudsgdyucgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;


import com.afollestad.materialdialogs.MaterialDialog;
import com.amongustips.extrasuperamonguscdsciodsjcidsecus.among_us_tips2imposter.R;
import com.sytator.focshcsijxzmd.amoungushudsgdyucgs.config.AdsConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Starts the app as Android does: the manifest's Application, then its launcher activity. Run it
 * alone with -Drobolectric.logging=stdout to watch the app's log.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> activity = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the launcher intent gives the activity the intent Android would start it with;
        // setup runs create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(activity, launcher).setup();
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void startsWithTheSettingsThenShowsBannerLoadingViewAndInstallingScreen() throws Exception {
        SharedPreferences settings = context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        // All these keys must be stored before any activity starts, so they come from the
        // Application's own start-up, as AdManager.init writes them.
        for (String key : new String[]{"fb_banner_json", "fb_banner_json_2", "fb_inter_json", "fb_native_json", "plan_json",
                "planfbbanner_json", "inter_json", "banner_json", "planadmob_json", "unityid", "unityplacementid"}) {
            assertNotNull(key, settings.getString(key, null));
        }
        // The app-level interstitial must also have been requested during that start-up, found by
        // its log line.
        assertTrue(ShadowLog.getLogsForTag("GoogleAdsStandIn").stream().anyMatch(log -> log.msg.startsWith("interstitial placeholder-admob-interstitial")));

        Activity activity = launch().get();
        assertEquals(LaunchActivity.class, activity.getClass());
        // Launching has copied the banner plan from the settings into AdsConfig, as
        // AdPreloader.load does.
        assertEquals("5", AdsConfig.planId);
        // No dialog, since Robolectric's default network counts as connected and the no-connection
        // notice is skipped.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.banner_container)).getChildCount());
        View loading = activity.findViewById(R.id.loadingContainer);

        // Worked timing: the loading view is still gone at 5.6 s and shown by 5.8 s, and no screen
        // has started by then.
        idle(5600);
        assertEquals(View.GONE, loading.getVisibility());
        idle(200);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // 5 s more, 10.8 s in all, is enough for InstallingActivity to start and the splash to
        // finish.
        idle(5000);
        assertEquals(InstallingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineStartShowsTheConnectionDialog() throws Exception {
        // A null active network makes the app treat the device as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        launch();

        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.no_connection), dialog.getTitleView().getText().toString());
    }

    @Test
    public void leavingTheSplashEarlyOpensNothingLater() throws Exception {
        ActivityController<? extends Activity> splash = launch();
        idle(1000);
        splash.get().onBackPressed();
        splash.pause().stop().destroy();

        // 11 s runs past the 10.8 s by which the first test saw InstallingActivity start, so any
        // pending timer would have fired.
        idle(11000);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
