package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for Unity Ads, which is an ad service and not served here. A game id or placement
 * serves unless it is empty or one of the app's fallbacks; initialize and load answer later, on
 * the main looper, and a shown placement must be loaded again.
 */
public final class UnityAds {
    private static final String TAG = "UnityAdsStandIn";
    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static final Set<String> readyPlacements = new HashSet<>();
    private static boolean initialized;

    public enum FinishState {
        /**
         * Unity Ads also has SKIPPED and ERROR; here every show completes.
         */
        COMPLETED
    }

    public enum UnityAdsError {
        /**
         * Unity Ads has more errors, such as SHOW_ERROR and INTERNAL_ERROR.
         */
        INITIALIZE_FAILED, NOT_INITIALIZED, INVALID_ARGUMENT
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(IUnityAdsListener listener) {
        listeners.remove(listener);
    }

    public static void initialize(Activity activity, final String gameId) {
        Log.i(TAG, "initialize " + gameId + " requested");
        later(new Runnable() {
            @Override
            public void run() {
                initialized = serves(gameId);
                Log.i(TAG, "initialize " + gameId + (initialized ? " done" : " failed"));
                if (!initialized) {
                    for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                        listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "No game for id " + gameId);
                    }
                }
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isReady(String placementId) {
        return readyPlacements.contains(placementId);
    }

    public static void load(final String placementId) {
        Log.i(TAG, "placement " + placementId + " requested");
        later(new Runnable() {
            @Override
            public void run() {
                boolean served = initialized && serves(placementId);
                Log.i(TAG, "placement " + placementId + (served ? " loaded" : " failed"));
                if (served) {
                    readyPlacements.add(placementId);
                }
                for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                    if (served) {
                        listener.onUnityAdsReady(placementId);
                    } else {
                        listener.onUnityAdsError(initialized ? UnityAdsError.INVALID_ARGUMENT
                                : UnityAdsError.NOT_INITIALIZED, "No fill for placement " + placementId);
                    }
                }
            }
        });
    }

    public static void show(Activity activity, String placementId) {
        if (!readyPlacements.remove(placementId)) {
            return;
        }
        Log.i(TAG, "placement " + placementId + " shown");
        for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
            // Start and finish fire together here, while Unity Ads reports finish only after the
            // ad has played.
            listener.onUnityAdsStart(placementId);
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }
    }

    private static boolean serves(String id) {
        return id != null && !id.isEmpty() && !id.equals("No name defined") && !id.equals("null");
    }

    private static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
