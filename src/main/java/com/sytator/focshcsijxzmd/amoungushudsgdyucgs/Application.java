/*
 * Initializes the shared ad manager once when the app process starts, then starts loading the ad
 * for the APP placement.
 */
package com.sytator.focshcsijxzmd.amoungushudsgdyucgs;

import com.sytator.focshcsijxzmd.amoungushudsgdyucgs.manager.AdManager;

public class Application extends android.app.Application {

    public static final String TAG = Application.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();

        AdManager.init(this);
        
        AdManager.getInstance().loadAd(AdManager.AdPlacement.APP);
    }
}
