package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads: a banner size, in dp. */
public final class d {
    public static final d d = new d(320, 50);
    public static final d j = new d(320, 100);

    private final int width;
    private final int height;

    private d(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
