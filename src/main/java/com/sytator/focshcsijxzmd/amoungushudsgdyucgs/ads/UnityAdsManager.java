/*
 * Shows and loads one Unity Ads placement, using the game and placement IDs from "MySharedPref",
 * which default to the string "null" when unset. The SDK is reached only through static calls, so
 * all instances share one listener and one initialization state. Each constructor removes and adds
 * that listener again before initializing again. loadPlacement requests the placement only if
 * initialization has already finished, and showOrLoad shows the placement when it is ready and
 * then always requests another load.
 */
package com.sytator.focshcsijxzmd.amoungushudsgdyucgs.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class UnityAdsManager {
    String unityId;
    String placementId;

    private Activity activity;
    /**
     * There is one static listener for all instances, and it only logs, so callbacks for every
     * placement end up in the same log output.
     */
    private static final UnityListener listener = new UnityListener();


    /**
     * The context must be an Activity, or this cast throws. Every instance initializes again, with
     * the one shared listener, and any failure is swallowed.
     */
    public UnityAdsManager(Context context) {
        this.activity = (Activity) context;
        SharedPreferences sharedPreferences = activity.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);


        unityId = sharedPreferences.getString("unityid", "null");


        placementId = sharedPreferences.getString("unityplacementid", "null");
        Log.e("      vfds ", unityId + " unityAdsManager: " + placementId);

        try {
            UnityAds.removeListener(listener);
            UnityAds.addListener(listener);

            UnityAds.initialize(activity, unityId);
        } catch (Exception e) {

        }
    }

    /**
     * The load after the show lets a later call find the placement ready. If it is not ready, this
     * call only requests a load.
     */
    public void showOrLoad() {
        if (UnityAds.isReady(placementId)) {
            UnityAds.show(activity, placementId);
        }
        UnityAds.load(placementId);
    }

    public void loadPlacement() {

        // If initialization has not finished when loadAll calls this right after construction, no
        // load is requested here, and the first showOrLoad call then requests it.
        if (UnityAds.isInitialized()) {
            Log.e("isInitialized: ", "true");
            UnityAds.load(placementId);
        }

    }


    private static class UnityListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String placementId) {
            Log.e("onUnityAdsReady: ", "fe " + placementId);
        }

        @Override
        public void onUnityAdsStart(String placementId) {
            Log.e("onUnityAdsStart: ", "fe " + placementId);
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            Log.e("onUnityAdsFinish: ", "fe " + finishState);
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            Log.e("onUnityAdsFinish: ", "fe " + message);
        }
    }
}
