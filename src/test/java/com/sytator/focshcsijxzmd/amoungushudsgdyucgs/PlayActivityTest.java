/*
 * Play screen tests under Robolectric. The ad that fills the screen depends on static state: a
 * native ad when AdsConfig.nativePlacementId names a placement that serves, otherwise a banner
 * whose network FacebookAds.interstitialShown picks. The play button shows a rating dialog first,
 * then a try dialog that finishes the screen.
 */
package com.sytator.focshcsijxzmd.amoungushudsgdyucgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amongustips.extrasuperamonguscdsciodsjcidsecus.among_us_tips2imposter.R;
import com.sytator.focshcsijxzmd.amoungushudsgdyucgs.ads.FacebookAds;
import com.sytator.focshcsijxzmd.amoungushudsgdyucgs.config.AdPreloader;
import com.sytator.focshcsijxzmd.amoungushudsgdyucgs.config.AdsConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {

    /**
     * Ad answers arrive as posted tasks, so the looper is idled before the test looks at the
     * containers.
     */
    private static PlayActivity play() {
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Fails unless the newest dialog carries the expected title; returns it so the test can press
     * a button.
     */
    private static MaterialDialog tapPlay(PlayActivity activity, int expectedTitle) {
        activity.findViewById(R.id.play_btn).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(expectedTitle), dialog.getTitleView().getText().toString());
        return dialog;
    }

    @Before
    public void setUp() {
        // These statics keep their values from one test to the next, so each test starts from not
        // rated, no native placement and no interstitial shown.
        AdsConfig.rated = false;
        AdsConfig.nativePlacementId = null;
        FacebookAds.interstitialShown = false;
    }

    @Test
    public void nativeAdFillsItsContainer() {
        // Copies fb_native_json into nativePlacementId; without this the id stays null, the native
        // load fails and the banner path of the next test runs instead.
        AdPreloader.load();
        PlayActivity activity = play();

        ViewGroup container = activity.findViewById(R.id.native_ad_container);
        assertEquals(1, container.getChildCount());
        String title = ((TextView) container.findViewById(R.id.native_ad_title)).getText().toString();
        String body = ((TextView) container.findViewById(R.id.native_ad_body)).getText().toString();
        // The served texts carry the placement id, so finding it proves these views were filled
        // from this ad.
        assertTrue(title, title.contains(AdsConfig.nativePlacementId));
        assertTrue(body, body.contains(AdsConfig.nativePlacementId));
    }

    @Test
    public void withoutNativeAdABannerTakesOneOfTwoContainers() {
        ViewGroup admob = play().findViewById(R.id.banner_container_inst);
        assertTrue(admob.getChildAt(0) instanceof com.google.android.gms.ads.AdView);

        // Same start with interstitialShown true: banner_container_inst stays empty and
        // banner_containerx takes the Facebook banner.
        FacebookAds.interstitialShown = true;
        PlayActivity activity = play();
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.banner_container_inst)).getChildCount());
        ViewGroup facebook = activity.findViewById(R.id.banner_containerx);
        assertTrue(facebook.getChildAt(0) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void playAsksForARatingThenOffersTheTry() {
        PlayActivity activity = play();
        tapPlay(activity, R.string.dlg_rate_title).getActionButton(DialogAction.POSITIVE).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Robolectric records the intent without resolving it, so rateApp's market address stands
        // and its web fallback is not reached.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertTrue(AdsConfig.rated);

        tapPlay(activity, R.string.dlg_try).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(activity.isFinishing());
    }
}
