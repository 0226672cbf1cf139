// Stand-in for Google Mobile Ads' ad size: ads are not rebuilt here (see README.md).
package com.google.android.gms.ads;

public class AdSize {
    public static final int FULL_WIDTH = -1;

    final int width;
    final int height;

    /** Width and height in dp; FULL_WIDTH fills the parent's width. */
    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
