package com.google.android.gms.ads.m;

/**
 * This interface defines a set of ad event callbacks.
 */
public interface AdEventListener {

    /**
     * Called when ad playback starts or resumes.
     */
    void onPlay();

    /**
     * Called when ad progresses.
     * @param milliseconds Current ad playback position.
     */
    void onProgress(int milliseconds);

    /**
     * Called when the ad is loaded.
     */
    void onLoad();

    /**
     * Called when ad playback is paused.
     */
    void onPause();

    /**
     * Called on an error.
     */
    void onError();

    /**
     * Called when ad playback ends.
     */
    void onEnd();

    /**
     * Delivers information about the loaded ad.
     * @param adInfo Ad metadata.
     */
    void onInfo(AdInfo adInfo);
}
