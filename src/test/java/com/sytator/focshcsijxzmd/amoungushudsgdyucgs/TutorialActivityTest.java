/*
 * Tutorial tests under Robolectric: each next click moves one step of twelve, shows its text and a
 * greyed check mark, and re-enables next 1.5 s later; skip's message depends on the step, back
 * goes through the exit dialog and the last click opens PlayActivity. Step views and strings are
 * found by name, check_N and tutorial_N, through getIdentifier.
 */
package com.sytator.focshcsijxzmd.amoungushudsgdyucgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amongustips.extrasuperamonguscdsciodsjcidsecus.among_us_tips2imposter.R;
import com.sytator.focshcsijxzmd.amoungushudsgdyucgs.ads.AdsController;
import com.sytator.focshcsijxzmd.amoungushudsgdyucgs.config.AdPreloader;
import com.sytator.focshcsijxzmd.amoungushudsgdyucgs.config.AdsConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {
    private TutorialActivity activity;

    @Before
    public void setUp() {
        // The interstitial pools are static: start from this test's own slots.
        AdsController.admobInterstitials.clear();
        AdsController.fbInterstitials.clear();
        AdsController.unityAds.clear();
        // Fills AdsConfig before the activity reads it; the banner counts asserted at the end rest
        // on planId coming out as 5.
        AdPreloader.load();
        activity = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        // After 3 s the first step is already complete, which the twelve-step test checks before
        // its first click.
        idle(3000);
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns 0 for an unknown name, which makes the lookup or getString that uses it fail.
     */
    private int resource(String name, String type) {
        return activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }

    private int checkMark(int step) {
        ImageView check = activity.findViewById(resource("check_" + step, "id"));
        // Robolectric's drawable shadow reports the resource the image was made from, so check
        // marks are compared by resource id.
        return shadowOf(check.getDrawable()).getCreatedFromResId();
    }

    private String skipMessage() {
        activity.findViewById(R.id.skip).performClick();
        // Reads the content of the newest dialog, the one the skip click just opened.
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
    }

    @Test
    public void nextRunsTheTwelveStepsThenOpensPlay() {
        assertEquals("1/12", text(R.id.tuto_count));
        assertEquals(R.drawable.completed, checkMark(1));
        Button next = activity.findViewById(R.id.next);
        for (int step = 2; step <= 12; step++) {
            next.performClick();
            // idle(0) runs only what is already due, so these checks see the step right after the
            // click, before its 1.5 s wait.
            idle(0);
            assertEquals(step + "/12", text(R.id.tuto_count));
            assertEquals(activity.getString(resource("tutorial_" + step, "string")), text(R.id.contentText));
            assertFalse(next.isEnabled());
            assertEquals(R.drawable.complete_disabled, checkMark(step));
            // Worked: a click at time t leaves next disabled and the check greyed, and both are
            // restored by t plus 1.5 s.
            idle(1500);
            assertTrue(next.isEnabled());
            assertEquals(R.drawable.completed, checkMark(step));
        }
        // Banner plan 5 loads a Facebook banner at the start and at steps 3, 7 and 10; AdMob's, from
        // step 4, is hidden at step 7.
        assertEquals("5", AdsConfig.planId);
        assertEquals(4, ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildCount());
        assertEquals(View.INVISIBLE, ((ViewGroup) activity.findViewById(R.id.banner_container_inst)).getChildAt(0).getVisibility());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.tag.endsWith("AdsStandIn") && log.msg.endsWith(" shown")));
        assertEquals(activity.getString(R.string.compl_button), next.getText().toString());
        // After the twelfth step next reads compl_button and skip is off, so the next click
        // finishes the tutorial.
        assertFalse(activity.findViewById(R.id.skip).isEnabled());

        next.performClick();
        assertEquals(PlayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void skipTextDependsOnTheStepRange() {
        Button next = activity.findViewById(R.id.next);
        for (int step = 2; step <= 5; step++) {
            next.performClick();
            // Waits 1.5 s after each click so next is enabled again, as the first test shows it
            // becomes.
            idle(1500);
        }
        assertEquals(activity.getString(R.string.from_1_to_level_6), skipMessage());
        next.performClick();
        idle(1500);
        // Step 5 still gives from_1_to_level_6 and step 6 gives from_6_to_level_12, so the text
        // switches between those two steps.
        assertEquals(activity.getString(R.string.from_6_to_level_12), skipMessage());
    }

    @Test
    public void backAsksBeforeLeaving() {
        activity.onBackPressed();
        // Back alone leaves the activity open; only the dialog's yes button finishes it.
        assertFalse(activity.isFinishing());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.exit_title), dialog.getTitleView().getText().toString());

        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(activity.isFinishing());
    }
}
