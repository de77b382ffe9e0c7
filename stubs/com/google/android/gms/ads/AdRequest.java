package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads: a request carries nothing here. */
public final class AdRequest {
    /** The error code that a load with an id that serves nothing reports. */
    static final int ERROR_CODE_INVALID_REQUEST = 1;

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
