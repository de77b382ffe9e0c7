/*
 * Checks the installing screen under Robolectric: one banner right after setup, then a delayed
 * switch to TutorialActivity that must land after 2.9 s and by 3 s of main looper time.
 */
package com.sytator.focshcsijxzmd.amoungushudsgdyucgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;

import com.amongustips.extrasuperamonguscdsciodsjcidsecus.among_us_tips2imposter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class InstallingActivityTest {

    @Test
    public void showsBannerThenOpensTutorialAfterThreeSeconds() {
        InstallingActivity activity = Robolectric.buildActivity(InstallingActivity.class).setup().get();
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.banner_container_inst)).getChildCount());

        // idleFor moves the paused looper clock and runs what falls due; getNextStartedActivity
        // hands over and removes the next recorded intent, so null here means nothing has started
        // yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(TutorialActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
