// Stand-in for the ad network SDK's interstitial: showing a loaded one reports opened, then closed.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void f(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void d(AdListener adListener) {
        this.adListener = adListener;
    }

    public void c(AdRequest request) {
        AdRequest.answer(adUnitId, () -> {
            loaded = true;
            adListener.j();
        }, code -> adListener.g(code));
    }

    public boolean b() {
        return loaded;
    }

    public void i() {
        if (loaded) {
            loaded = false;
            adListener.l();
            adListener.f();
        }
    }
}
