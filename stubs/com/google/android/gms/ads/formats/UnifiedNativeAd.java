// Stand-in for the ad network SDK's native ad: the test ad has a headline and no other asset.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;

public class UnifiedNativeAd {

    private String headline;

    /**
     * The SDK's UnifiedNativeAd is abstract and made only by the SDK; here a test ad is built
     * directly from a headline.
     */
    public UnifiedNativeAd(String headline) {
        this.headline = headline;
    }

    public void destroy() {
        headline = null;
    }

    public String getAdvertiser() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public String getHeadline() {
        return headline;
    }

    public Image getIcon() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public VideoController getVideoController() {
        return new VideoController();
    }

    public interface OnUnifiedNativeAdLoadedListener {

        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    public abstract static class Image {

        public abstract Drawable getDrawable();
    }
}
