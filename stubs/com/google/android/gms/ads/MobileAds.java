// Stand-in for the ad network SDK's entry point: initialisation completes at once.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.Map;
import java.util.WeakHashMap;

public class MobileAds {

    private static final Map<Context, RewardedVideoAd> REWARDED_VIDEO_ADS = new WeakHashMap<>();

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }

    /**
     * Does nothing here, while the SDK's call starts initialising it with the app id.
     */
    public static void initialize(Context context, String appId) {
    }

    /** The one rewarded video ad of the app. */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return REWARDED_VIDEO_ADS.computeIfAbsent(context.getApplicationContext(),
                app -> new RewardedVideoAd());
    }
}
