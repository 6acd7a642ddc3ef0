// Stand-in for the ad network SDK's rewarded video: showing a loaded one plays it through at once
// and rewards the test reward.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    private static final RewardItem TEST_REWARD = new RewardItem("coins", 10);

    private RewardedVideoAdListener listener;
    private boolean loaded;

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        AdRequest.answer(adUnitId, () -> {
            loaded = true;
            listener.onRewardedVideoAdLoaded();
        }, code -> listener.onRewardedVideoAdFailedToLoad(code));
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * Fires every callback at once with a fixed reward; the SDK calls back as the video plays.
     */
    public void show() {
        if (loaded) {
            loaded = false;
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
            listener.onRewardedVideoCompleted();
            listener.onRewarded(TEST_REWARD);
            listener.onRewardedVideoAdClosed();
        }
    }
}
