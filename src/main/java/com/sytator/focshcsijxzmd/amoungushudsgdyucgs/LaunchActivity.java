/*
 * Runs the splash screen: it preloads ad configuration, runs a startup check and shows a Facebook
 * banner, then chains three countdown timers before opening InstallingActivity. The first timer
 * (700 ms) starts the second (5 s). When the second finishes, the loading view becomes visible and
 * the third (5 s) starts. When the third finishes, InstallingActivity opens and this activity
 * finishes. Each new timer replaces the reference in the single timer field, so onDestroy cancels
 * whichever one is current. About 10.7 seconds pass before navigation.
 */
package com.sytator.focshcsijxzmd.amoungushudsgdyucgs;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.amongustips.extrasuperamonguscdsciodsjcidsecus.among_us_tips2imposter.R;
import com.sytator.focshcsijxzmd.amoungushudsgdyucgs.ads.FacebookAds;
import com.sytator.focshcsijxzmd.amoungushudsgdyucgs.util.StartupCheck;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

public class LaunchActivity extends AppCompatActivity {

    private AdView bannerAd;
    private RelativeLayout loadingContainer;
    private FacebookAds adHelper;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_launch);

        // Hide the action bar
        getSupportActionBar().hide();
        
        com.sytator.focshcsijxzmd.amoungushudsgdyucgs.config.AdPreloader.load();

        new StartupCheck(this).check();

        com.google.android.gms.ads.AdView adView = findViewById(R.id.adView_splash);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);

        AudienceNetworkAds.initialize(this);
        adHelper = new FacebookAds(this);
        bannerAd = adHelper.loadBanner(bannerContainer);

        loadingContainer = findViewById(R.id.loadingContainer);
        // The loading view starts hidden and is shown only when the second timer finishes, about
        // 5.7 s in.
        loadingContainer.setVisibility(View.GONE);

        // The ticks are empty, so only the 700 ms duration matters; the 1200 ms interval has no
        // visible effect.
        timer = new CountDownTimer(700, 1200) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {

                startLoadingTimer();
            }
        }.start();

    }

    private void startLoadingTimer() {
        timer = new CountDownTimer(5000, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // navigateToInstalling only starts another 5 s timer, so the loading view appears
                // at once and stays up for those 5 s before InstallingActivity opens.
                navigateToInstalling();
                loadingContainer.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    private void navigateToInstalling() {
        timer = new CountDownTimer(5000, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                startActivity(new Intent(LaunchActivity.this, InstallingActivity.class));
                finish();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {

        // Whichever timer of the chain is running stops, so nothing opens after the user left.
        timer.cancel();
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

}
