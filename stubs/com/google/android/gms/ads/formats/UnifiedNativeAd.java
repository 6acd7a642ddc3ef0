// Stand-in for the ad network SDK's native ad: the test ad has a headline and no other asset.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;

public class UnifiedNativeAd {

    private String headline;

    public UnifiedNativeAd(String headline) {
        this.headline = headline;
    }

    /** Destroys the ad. */
    public void a() {
        headline = null;
    }

    public String b() {
        return null;
    }

    public String c() {
        return null;
    }

    public String d() {
        return null;
    }

    public String e() {
        return headline;
    }

    public Image f() {
        return null;
    }

    public String h() {
        return null;
    }

    public Double i() {
        return null;
    }

    public String j() {
        return null;
    }

    public VideoController k() {
        return new VideoController();
    }

    public interface OnUnifiedNativeAdLoadedListener {

        void d(UnifiedNativeAd ad);
    }

    public abstract static class Image {

        public abstract Drawable a();
    }
}
