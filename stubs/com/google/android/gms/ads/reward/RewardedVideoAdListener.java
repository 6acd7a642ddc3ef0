// Stand-in for the ad network SDK's rewarded video callbacks: failed to load, closed, left the app,
// started, completed, opened, loaded, rewarded.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {

    void A0(int errorCode);

    void I0();

    void M0();

    void N();

    void O();

    void O0();

    void T0();

    void U0(RewardItem rewardItem);
}
