package com.facebook.ads;

/** Stand-in for the Facebook Audience Network: why an ad did not load. */
public class AdError {
    private final String errorMessage;

    /**
     * Holds no error code, unlike the SDK's AdError.
     */
    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
