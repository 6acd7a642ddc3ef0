// Stand-in for the ad network SDK's ad sizes, in dp.
package com.google.android.gms.ads;

public class AdSize {

    /**
     * Fixed at 320 by 50 here, unlike the SDK's smart banner, whose size follows the screen.
     */
    public static final AdSize SMART_BANNER = new AdSize(320, 50);

    final int width;
    final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
