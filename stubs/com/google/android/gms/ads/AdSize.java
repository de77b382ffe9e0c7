package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads: a banner size, in dp. */
public final class AdSize {
    public static final AdSize BANNER = new AdSize("320x50");
    public static final AdSize LARGE_BANNER = new AdSize("320x100");

    private final String size;

    private AdSize(String size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return size;
    }
}
