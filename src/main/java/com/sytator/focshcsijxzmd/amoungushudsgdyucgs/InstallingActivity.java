/*
 * Shows a full-screen layout with a Facebook banner for three seconds, then opens TutorialActivity
 * and finishes itself, so Back does not return here. The single timer drives the navigation, and
 * onDestroy cancels it and releases the banner.
 */
package com.sytator.focshcsijxzmd.amoungushudsgdyucgs;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.amongustips.extrasuperamonguscdsciodsjcidsecus.among_us_tips2imposter.R;
import com.sytator.focshcsijxzmd.amoungushudsgdyucgs.ads.FacebookAds;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

public class InstallingActivity extends AppCompatActivity {

    private AdView bannerAd;
    private FacebookAds adHelper;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_installing);

        // Hide the action bar
        getSupportActionBar().hide();

        // Show Facebook banner
        LinearLayout bannerContainer = findViewById(R.id.banner_container_inst);
        // The Audience Network SDK is initialized before the helper builds the banner into its
        // container.
        AudienceNetworkAds.initialize(this);
        adHelper = new FacebookAds(this);
        bannerAd = adHelper.loadBanner(bannerContainer);


        // The timer runs 3000 ms with 100 ms ticks, but the ticks are empty, so only onFinish
        // matters.
        timer = new CountDownTimer(3000, 100) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                startActivity(new Intent(InstallingActivity.this, TutorialActivity.class));
                finish();
            }
        }.start();

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from opening TutorialActivity if this screen is destroyed
        // before the three seconds pass.
        timer.cancel();

        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }



}
