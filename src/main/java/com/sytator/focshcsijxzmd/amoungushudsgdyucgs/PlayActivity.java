/*
 * Shows a play button alongside a Facebook native ad. onCreate initializes the Audience Network
 * SDK and requests the native ad. If the ad loads, populateNativeAd inflates native_ad_layout into
 * its container and registers the clickable views. If loading fails, a banner is loaded instead: a
 * Facebook banner when FacebookAds.interstitialShown is true, otherwise an AdMob banner. The play
 * button shows a rate dialog until that dialog's positive button sets AdsConfig.rated. After that,
 * it shows a dialog whose OK button closes the activity. onDestroy releases the native ad and
 * whichever banner was created.
 */
package com.sytator.focshcsijxzmd.amoungushudsgdyucgs;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import com.amongustips.extrasuperamonguscdsciodsjcidsecus.among_us_tips2imposter.R;
import com.sytator.focshcsijxzmd.amoungushudsgdyucgs.ads.AdmobInterstitial;
import com.sytator.focshcsijxzmd.amoungushudsgdyucgs.ads.FacebookAds;
import com.sytator.focshcsijxzmd.amoungushudsgdyucgs.config.AdsConfig;
import com.sytator.focshcsijxzmd.amoungushudsgdyucgs.util.ExitDialogs;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class PlayActivity extends AppCompatActivity {


    /**
     * Created in onCreate right after loadNativeAd starts the request; the native ad's error
     * callback reads it to load the Facebook fallback banner.
     */
    private FacebookAds adHelper;
    private ImageView playButton;
    private NativeAd nativeAd;
    private LinearLayout nativeAdView;
    private final String TAG = PlayActivity.class.getSimpleName();
    /**
     * Created only in the failure path when no interstitial has been shown; it supplies the AdMob
     * banner kept in fallbackBannerView.
     */
    private AdmobInterstitial fallbackBanner;
    private NativeAdLayout nativeAdContainer;
    /**
     * Set only in the failure path when FacebookAds.interstitialShown is true; otherwise it stays
     * null, which is why onDestroy checks it.
     */
    private AdView bannerAd;
    private com.google.android.gms.ads.AdView fallbackBannerView;

    /**
     * Builds a native ad for AdsConfig.nativePlacementId, attaches the listener that either
     * renders it or falls back to a banner, and starts the load. The result arrives later through
     * onAdLoaded or onError.
     */
    public void loadNativeAd() {
        nativeAd = new NativeAd(this, AdsConfig.nativePlacementId);

        // Set a listener to get notified on changes or
        // when the native ad is loaded.
        nativeAd.setAdListener(new NativeAdListener() {

          @Override
          public void onMediaDownloaded(Ad ad) {
            // Native ad finished downloading all assets
            Log.e(TAG, "Native ad finished downloading all assets.");
          }

          @Override
          public void onError(Ad ad, AdError adError) {
            // Native ad failed to load
            Log.e(TAG, "Native ad failed to load: " + AdsConfig.nativePlacementId + " error " + adError.getErrorMessage());
              // Facebook Native Ad failed, fallback to banner
              if (FacebookAds.interstitialShown) {
                  // The two fallbacks use different containers: banner_containerx for the Facebook
                  // banner and banner_container_inst for the AdMob banner.
                  LinearLayout bannerContainer=findViewById(R.id.banner_containerx);
                  bannerAd = adHelper.loadBanner(bannerContainer);} else {
                  LinearLayout bannerContainer=findViewById(R.id.banner_container_inst);
                  fallbackBanner=new AdmobInterstitial(PlayActivity.this);
                  fallbackBannerView = fallbackBanner.createBanner(bannerContainer);
              }
          }

          @Override
          public void onAdLoaded(Ad ad) {
            // Native ad is loaded and ready to be displayed
            if (nativeAd == null || nativeAd != ad) {
              // A callback for any ad object other than the one held in nativeAd is ignored, so
              // only the current request is rendered.
              return;
            }
            // Inflate Native Ad into Container
              populateNativeAd(nativeAd);
          }

          @Override
          public void onAdClicked(Ad ad) {
            // Native ad clicked
            Log.d(TAG, "Native ad clicked!");
          }

          @Override
          public void onLoggingImpression(Ad ad) {
            // Native ad impression
            Log.d(TAG, "Native ad impression logged!");
          }
        });
       // The listener is attached before this call so that the outcome of the load reaches it.
       nativeAd.loadAd();
    }

    /**
     * The positive button dismisses the dialog, opens the rating flow through ExitDialogs.rateApp
     * and sets the shared AdsConfig.rated flag. From then on, play-button taps show showTryDialog
     * instead.
     */
    public void showRateDialog() {

        MaterialDialog.Builder materialBuilder = new MaterialDialog.Builder(this);
        materialBuilder.iconRes(R.drawable.ic_rate);
        materialBuilder.limitIconToDefaultSize();
        materialBuilder.title(getString(R.string.dlg_rate_title));
        materialBuilder.content(getString(R.string.rate_to_play));
        materialBuilder.positiveText(getString(R.string.rate_it));
        materialBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                        dialog.dismiss();
                    }
                });
        materialBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                        dialog.dismiss();

                        ExitDialogs.rateApp(PlayActivity.this);
                        // The flag is set unconditionally once rateApp returns; nothing here
                        // confirms that a rating was given.
                        AdsConfig.rated = true;
                    }
                });
        materialBuilder.show();


    }

    /**
     * Shown once AdsConfig.rated is true; its positive button dismisses the dialog and then
     * finishes PlayActivity.
     */
    public void showTryDialog() {

        MaterialDialog.Builder materialBuilder = new MaterialDialog.Builder(this);
        materialBuilder.iconRes(R.mipmap.ic_launcher);
        materialBuilder.limitIconToDefaultSize();
        materialBuilder.title(getString(R.string.dlg_try));
        materialBuilder.content(getString(R.string.dlg_try_content));
        materialBuilder.positiveText(getString(R.string.ok));
        materialBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                        dialog.dismiss();
                    }
                });
        materialBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                        dialog.dismiss();

                        finish();
                    }
                });
        materialBuilder.show();


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_play);

        // Hide the action bar
        getSupportActionBar().hide();
        // The SDK is initialized before loadNativeAd constructs its NativeAd.
        AudienceNetworkAds.initialize(this);
        loadNativeAd();
        adHelper = new FacebookAds(this);
        playButton = findViewById(R.id.play_btn);

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // AdsConfig.rated is a static field, so its value is shared with any other code
                // that reads or sets it.
                if (AdsConfig.rated) {

                    showTryDialog();
                } else {
                    showRateDialog();
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Destroy the native ad and the fallback banner, whichever was made
        nativeAd.destroy();
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (fallbackBannerView != null) {
            fallbackBannerView.destroy();
        }
        super.onDestroy();
    }

    
    /**
     * Renders a loaded native ad. It unregisters any earlier view binding, inflates
     * native_ad_layout into native_ad_container, and puts an AdOptionsView first in
     * ad_choices_container. It then fills the text fields from the ad's metadata and registers the
     * views for clicks and impressions. ad_choices_container is looked up on the activity, not
     * inside the inflated view.
     */
    private void populateNativeAd(NativeAd nativeAd) {
        // Drops any earlier view registration of this ad, because it is registered again at the
        // end of this method.
        nativeAd.unregisterView();
        nativeAdContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(PlayActivity.this);

        // Add the Ad view into the ad container.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdContainer, false);
        // Inflating with attachToRoot false means the view is attached only here; addView appends,
        // so each call adds another copy to the container.
        nativeAdContainer.addView(nativeAdView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(PlayActivity.this, nativeAd, nativeAdContainer);

        // The container is cleared first, so repeated calls leave exactly one AdOptionsView, at
        // index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // The title, call to action, media, icon, body and social context all respond to clicks;
        // the sponsored label is left out.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(nativeAdMedia);
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdBody);
        clickableViews.add(nativeAdSocialContext);

        // Register the clickable views to listen for clicks.
        nativeAd.registerViewForInteraction(
                nativeAdView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }
}
