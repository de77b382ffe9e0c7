/*
 * init must run before getInstance or AdPreloader.load, since the singleton is null until then;
 * calling it again replaces the singleton and rewrites the file's keys, leaving other keys in
 * MySharedPref as they were.
 */
package com.sytator.focshcsijxzmd.amoungushudsgdyucgs.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.amongustips.extrasuperamonguscdsciodsjcidsecus.among_us_tips2imposter.R;
import com.sytator.focshcsijxzmd.amoungushudsgdyucgs.ads.AdmobInterstitial;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Holds the application context, stores the ad settings (res/raw/ad_settings) in "MySharedPref",
 * where the ad classes read them, and requests the app-level ad.
 */
public class AdManager {

    public enum AdPlacement { APP }

    private static AdManager instance;
    private final Context context;

    private AdManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        // The application context keeps the singleton from holding an activity; instance is set
        // before the file is read, so it stays set even when reading throws.
        instance = new AdManager(context.getApplicationContext());
        Properties settings = new Properties();
        try (InputStream in = context.getResources().openRawResource(R.raw.ad_settings)) {
            settings.load(in);
        } catch (IOException e) {
            // An IOException while reading stops init with an unchecked exception before the
            // editor is opened, so nothing is written.
            throw new IllegalStateException("The ad settings cannot be read", e);
        }
        SharedPreferences.Editor editor = instance.context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).edit();
        for (String key : settings.stringPropertyNames()) {
            editor.putString(key, settings.getProperty(key));
        }
        // apply updates the in-memory preferences at once and saves to disk later, so reads right
        // after init already see the keys.
        editor.apply();
    }

    public static AdManager getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void loadAd(AdPlacement placement) {
        // APP, the only placement, is the app-level AdMob interstitial.
        new AdmobInterstitial(context).load();
    }
}
