package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads: a banner size, in dp. */
public final class d {
    public static final d d = new d("320x50");
    public static final d j = new d("320x100");

    private final String size;

    private d(String size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return size;
    }
}
