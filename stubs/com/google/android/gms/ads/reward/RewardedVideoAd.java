// Stand-in for the ad network SDK's rewarded video: showing a loaded one plays it through at once
// and rewards the test reward.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    private static final RewardItem TEST_REWARD = new RewardItem("coins", 10);

    private RewardedVideoAdListener listener;
    private boolean loaded;

    public boolean B() {
        return loaded;
    }

    public void C(String adUnitId, AdRequest request) {
        AdRequest.answer(adUnitId, () -> {
            loaded = true;
            listener.T0();
        }, code -> listener.A0(code));
    }

    public void D(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void F() {
        if (loaded) {
            loaded = false;
            listener.O0();
            listener.N();
            listener.O();
            listener.U0(TEST_REWARD);
            listener.I0();
        }
    }
}
