/*
 * Runs a twelve-step timed walkthrough that shows one text per step, ticks a check mark per step
 * and opens PlayActivity once all steps are done, while placing and swapping banner and
 * interstitial ads along the way. onCreate builds the ads and views, resets the static step state
 * and posts the first startStepTimer call 1.5 s later. Each Next click shows an interstitial and
 * either starts the timer for the next step or, past step 12, launches PlayActivity. The timer's
 * finish handler marks the step, re-enables Next and advances the static currentStep, and at steps
 * 3, 4, 7 and 10 it swaps banners according to AdsConfig.planId. The AdMob banner created at step
 * 4 is used again at step 7, so the steps must run in order.
 */
package com.sytator.focshcsijxzmd.amoungushudsgdyucgs;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import com.amongustips.extrasuperamonguscdsciodsjcidsecus.among_us_tips2imposter.R;
import com.sytator.focshcsijxzmd.amoungushudsgdyucgs.ads.AdmobInterstitial;
import com.sytator.focshcsijxzmd.amoungushudsgdyucgs.ads.AdsController;
import com.sytator.focshcsijxzmd.amoungushudsgdyucgs.ads.FacebookAds;
import com.sytator.focshcsijxzmd.amoungushudsgdyucgs.ads.UnityAdsManager;
import com.sytator.focshcsijxzmd.amoungushudsgdyucgs.config.AdsConfig;
import com.sytator.focshcsijxzmd.amoungushudsgdyucgs.util.ExitDialogs;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class TutorialActivity extends AppCompatActivity {
    private TextView progressText;
    private TextView contentText;
    private Button nextButton;
    /**
     * Static, so it outlives this instance and is shared with any other instance. It runs from 1
     * to 13: 13 means step 12 has finished. onCreate resets it to 1.
     */
    private static int currentStep = 1;
    private Button skipButton;
    private static boolean tutorialComplete = false;
    private ImageView checkMark1;
    private ImageView checkMark2;
    private ImageView checkMark3;
    private ImageView checkMark4;
    private ImageView checkMark5;
    private ImageView checkMark6;
    private ImageView checkMark7;
    private ImageView checkMark8;
    private ImageView checkMark9;
    private ImageView checkMark10;
    private ImageView checkMark11;
    private ImageView checkMark12;
    /**
     * Static holder for the Skip dialog text. It is filled from currentStep on each Skip click
     * before the dialog is built.
     */
    private static String dialogMessage = "";
    private AdView googleAdView;
    private Random random;
    private LinearLayout bannerContainer;
    private AdsController adsController;
    private CardView tutoCard;
    private FacebookAds facebookAds;
    private AdmobInterstitial bannerLoader;
    /**
     * Full-size card parameters with fixed pixel margins. They are built once here and applied
     * again at step 4.
     */
    private RelativeLayout.LayoutParams cardLayoutParams;
    private com.facebook.ads.AdView facebookAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adsController = new AdsController(this);
        // AdsController serves the interstitial on every Next click and on the Skip dialog's OK.
        adsController.loadAll();
        // Full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tutorial);
        getSupportActionBar().hide();
        bannerLoader = new AdmobInterstitial(this);
        // This object is used later only for createBanner at step 4. Its load is started here.
        bannerLoader.load();

        AudienceNetworkAds.initialize(this);
        facebookAds = new FacebookAds(this);
        bannerContainer = findViewById(R.id.banner_container);
        // The Facebook banner goes into banner_container. Its view is kept so that later steps and
        // onDestroy can destroy or replace it.
        facebookAdView = facebookAds.loadBanner(bannerContainer);

        // The instance is not kept. Only its constructor runs here.
        new UnityAdsManager(this);
        // Current step
        currentStep = 1;
        // Both statics are reset on every creation. Without this, a second visit would start
        // mid-tutorial or with Skip disabled.
        tutorialComplete = false;
        checkMark1 = findViewById(R.id.check_1);
        checkMark2 = findViewById(R.id.check_2);
        checkMark3 = findViewById(R.id.check_3);
        checkMark4 = findViewById(R.id.check_4);
        checkMark5 = findViewById(R.id.check_5);
        checkMark6 = findViewById(R.id.check_6);
        checkMark7 = findViewById(R.id.check_7);
        checkMark8 = findViewById(R.id.check_8);
        checkMark9 = findViewById(R.id.check_9);
        checkMark10 = findViewById(R.id.check_10);
        checkMark11 = findViewById(R.id.check_11);
        checkMark12 = findViewById(R.id.check_12);
        // resetChecks, called further down in onCreate, turns this mark back to disabled. Check 1
        // is shown as done only when step 1's timer finishes.
        markCompleted(checkMark1);
        // Find
        contentText = findViewById(R.id.contentText);
        contentText.setText(R.string.tutorial_1);
        progressText = findViewById(R.id.tuto_count);
        nextButton = findViewById(R.id.next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The interstitial is requested before the branch, so it is shown on the final
                // click as well as on each step click.
                adsController.showInterstitial();
                // currentStep reaches 13 only in the step-12 case of startStepTimer, so this
                // branch needs all twelve steps finished.
                if (currentStep >= 13) {
                    Intent intent = new Intent(TutorialActivity.this, PlayActivity.class);
                    startActivity(intent);
                } else {
                    startStepTimer();
                }
            }
        });

        tutoCard = findViewById(R.id.tuto_card);
        cardLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        cardLayoutParams.setMargins(50, 5, 50, 95);
        tutoCard.setLayoutParams(cardLayoutParams);

        skipButton = findViewById(R.id.skip);
        enableSkip();
        // Next waits for the first step, which starts 1.5 s from now.
        disableNext();

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text depends on where the user is. For example, once step 6 finishes,
                // currentStep is 7 and the from_6_to_level_12 text is picked. If currentStep is 13
                // after the last step, the error text is picked, but Skip is disabled by then.
                if (currentStep >= 1 && currentStep <= 6) {
                    dialogMessage = getResources().getString(R.string.from_1_to_level_6);
                } else if (currentStep >= 7 && currentStep <= 12) {
                    dialogMessage = getResources().getString(R.string.from_6_to_level_12);
                } else {
                    dialogMessage = getResources().getString(R.string.error);
                }
                MaterialDialog.Builder warningDialog = new MaterialDialog.Builder(TutorialActivity.this);
                warningDialog.iconRes(R.mipmap.ic_launcher);
                warningDialog.limitIconToDefaultSize();
                warningDialog.title(TutorialActivity.this.getString(R.string.info));
                warningDialog.content(dialogMessage);
                warningDialog.positiveText(TutorialActivity.this.getString(R.string.ok));
                warningDialog.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                        dialog.dismiss();
                    }
                });

                warningDialog.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                        // OK closes the dialog and then asks for an interstitial. The tutorial
                        // state is left as it is.
                        dialog.dismiss();
                        adsController.showInterstitial();
                    }
                });

                warningDialog.show();
            }
        });
        // Reset all marks
        resetChecks();
        // Start
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startStepTimer();
            }
        }, 1500);
    }

    @Override
    protected void onDestroy() {
        // Destroy an ad
        if (facebookAdView != null) {
            // Only the Facebook banner is released here. The null check covers an activity
            // destroyed before the banner was assigned.
            facebookAdView.destroy();
        }
        super.onDestroy();
    }

    // Current step
    private void updateProgress(int step) {
        // Shows the step number over the fixed total of twelve, for example "3/12".
        progressText.setText(String.valueOf(step) + "/12");
    }

    // Disable button
    private void disableNext() {
        nextButton.setEnabled(false);
    }

    // Disable skip
    private void disableSkip() {
        skipButton.setEnabled(false);
    }

    private void enableNext() {
        nextButton.setEnabled(true);
    }

    private void enableSkip() {
        skipButton.setEnabled(true);
    }

    // Random text style for the skip button
    private void applySkipStyle() {
        // randomStyleIndex returns 0 to 3, and each value has its own case. Skip gets one of four
        // text styles after every step.
        int index = randomStyleIndex();
        switch (index) {
            case 0:
                skipButton.setTextAppearance(this, R.style.SkipButton);
                break;
            case 1:
                skipButton.setTextAppearance(this, R.style.SkipButton_1);
                break;
            case 2:
                skipButton.setTextAppearance(this, R.style.SkipButton_2);
                break;
            case 3:
                skipButton.setTextAppearance(this, R.style.SkipButton_3);
                break;
        }
    }

    private int randomStyleIndex() {
        // A new Random is made on every call and stored in the field, which nothing else reads.
        random = new Random();
        return random.nextInt(4);
    }

    private void setNextLabel() {
        nextButton.setText(R.string.next_btn);
    }

    private void setReadingLabel() {
        nextButton.setText(R.string.reading);
    }

    public void resetChecks() {
        // Sets all twelve marks to the disabled image. onCreate calls this after check 1 has been
        // marked, so the tutorial starts with every mark cleared.
        checkMark1.setImageResource(R.drawable.complete_disabled);
        checkMark2.setImageResource(R.drawable.complete_disabled);
        checkMark3.setImageResource(R.drawable.complete_disabled);
        checkMark4.setImageResource(R.drawable.complete_disabled);
        checkMark5.setImageResource(R.drawable.complete_disabled);
        checkMark6.setImageResource(R.drawable.complete_disabled);
        checkMark7.setImageResource(R.drawable.complete_disabled);
        checkMark8.setImageResource(R.drawable.complete_disabled);
        checkMark9.setImageResource(R.drawable.complete_disabled);
        checkMark10.setImageResource(R.drawable.complete_disabled);
        checkMark11.setImageResource(R.drawable.complete_disabled);
        checkMark12.setImageResource(R.drawable.complete_disabled);
    }

    public void startStepTimer() {
        // Each step lasts 1.5 s. onTick runs at least once, right at start, so the text, the
        // disabled Next and the "reading" label appear immediately. onFinish follows after the
        // full 1.5 s.
        new CountDownTimer(1500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Reads the static currentStep, which has not been advanced yet. Step N shows text
                // N and progress "N/12" while it counts down.
                showTutorialText(currentStep);
                disableNext();
                setReadingLabel();
                updateProgress(currentStep);
            }

            @Override
            public void onFinish() {
                setNextLabel();
                // Every case marks its check, enables Next, re-styles Skip and adds 1 to
                // currentStep, so the next Next click runs the following step. Cases 3, 4, 7, 10
                // and 12 add ad or end-of-tutorial work.
                switch (currentStep) {
                    case 1:
                        markCompleted(checkMark1);
                        enableNext();
                        currentStep++;
                        applySkipStyle();
                        break;
                    case 2:
                        markCompleted(checkMark2);
                        enableNext();
                        currentStep++;
                        applySkipStyle();
                        break;
                    case 3:
                        markCompleted(checkMark3);
                        // Plans "2", "5" and "6" destroy the current Facebook banner and load a
                        // new one into the same container. Other plans keep it.
                        if (AdsConfig.planId.equals("2") || AdsConfig.planId.equals("5") || AdsConfig.planId.equals("6")) {
                            facebookAdView.destroy();
                            facebookAdView = facebookAds.loadBanner(bannerContainer);
                        }
                        enableNext();
                        currentStep++;
                        applySkipStyle();
                        break;
                    case 4:
                        markCompleted(checkMark4);
                        // From step 4 on, the Facebook banner is destroyed on every plan. An AdMob
                        // banner is created in the separate banner_container_inst container, and
                        // step 7 relies on that view.
                        facebookAdView.destroy();
                        tutoCard.setLayoutParams(cardLayoutParams);
                        LinearLayout instBanner = findViewById(R.id.banner_container_inst);
                        googleAdView = bannerLoader.createBanner(instBanner);
                        enableNext();
                        currentStep++;
                        applySkipStyle();
                        break;
                    case 5:
                        markCompleted(checkMark5);
                        enableNext();
                        currentStep++;
                        applySkipStyle();
                        break;
                    case 6:
                        markCompleted(checkMark6);
                        enableNext();
                        currentStep++;
                        applySkipStyle();
                        break;
                    case 7:
                        markCompleted(checkMark7);
                        // The AdMob banner from step 4 is hidden and destroyed. Plans "3", "5" and
                        // "6" then load a new Facebook banner, while other plans show no banner
                        // from here.
                        googleAdView.setVisibility(View.INVISIBLE);
                        googleAdView.destroy();
                        if (AdsConfig.planId.equals("3") || AdsConfig.planId.equals("5") || AdsConfig.planId.equals("6")) {
                            facebookAdView = facebookAds.loadBanner(bannerContainer);
                        }
                        enableNext();
                        currentStep++;
                        applySkipStyle();
                        break;
                    case 8:
                        markCompleted(checkMark8);
                        enableNext();
                        currentStep++;
                        applySkipStyle();
                        break;
                    case 9:
                        markCompleted(checkMark9);
                        enableNext();
                        currentStep++;
                        applySkipStyle();
                        break;
                    case 10:
                        markCompleted(checkMark10);
                        // Plans "4", "5" and "6" replace the Facebook banner once more. This case
                        // assumes facebookAdView holds a view, which the earlier steps leave set.
                        if (AdsConfig.planId.equals("4") || AdsConfig.planId.equals("5") || AdsConfig.planId.equals("6")) {
                            facebookAdView.destroy();
                            facebookAdView = facebookAds.loadBanner(bannerContainer);
                        }
                        enableNext();
                        currentStep++;
                        applySkipStyle();
                        break;
                    case 11:
                        markCompleted(checkMark11);
                        enableNext();
                        currentStep++;
                        applySkipStyle();
                        break;
                    case 12:
                        markCompleted(checkMark12);
                        enableNext();
                        applySkipStyle();
                        // The value 13 sent on from here makes the next Next click open
                        // PlayActivity instead of another timer.
                        currentStep++;
                        // This flag is static, as is currentStep. It is set only here, after the
                        // last step, and cleared in onCreate.
                        tutorialComplete = true;
                        nextButton.setText(R.string.compl_button);
                        break;
                }
                // Skip stays available after each step and is turned off only once the last step
                // has set tutorialComplete.
                if (tutorialComplete) {
                    disableSkip();
                } else {
                    enableSkip();
                }
            }
        }.start();
    }

    /**
     * The parameter hides the static field of the same name. Values outside 1 to 12 fall through
     * every case and leave the text unchanged.
     */
    private void showTutorialText(int currentStep) {
        switch (currentStep) {
            case 1:
                contentText.setText(R.string.tutorial_1);
                break;
            case 2:
                contentText.setText(R.string.tutorial_2);
                break;
            case 3:
                contentText.setText(R.string.tutorial_3);
                break;
            case 4:
                contentText.setText(R.string.tutorial_4);
                break;
            case 5:
                contentText.setText(R.string.tutorial_5);
                break;
            case 6:
                contentText.setText(R.string.tutorial_6);
                break;
            case 7:
                contentText.setText(R.string.tutorial_7);
                break;
            case 8:
                contentText.setText(R.string.tutorial_8);
                break;
            case 9:
                contentText.setText(R.string.tutorial_9);
                break;
            case 10:
                contentText.setText(R.string.tutorial_10);
                break;
            case 11:
                contentText.setText(R.string.tutorial_11);
                break;
            case 12:
                contentText.setText(R.string.tutorial_12);
                break;
        }
    }

    public void markCompleted(ImageView checkMark) {
        // The null check keeps a missing view from the layout from crashing a step. Such a step
        // simply shows no mark.
        if (checkMark != null) {
            checkMark.setImageResource(R.drawable.completed);
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens the exit dialog. super is not called, so back alone does not close this
        // screen.
        ExitDialogs.show(this);
    }
}
