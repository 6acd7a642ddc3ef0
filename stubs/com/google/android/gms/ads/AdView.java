// Stand-in for the ad network SDK's banner view: its test ad is a plain solid box of the banner's
// size.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener = new AdListener() {
    };

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // The SDK's AdView throws IllegalStateException when the size or ad unit id is unset;
        // nothing is checked here.
        AdRequest.answer(adUnitId, () -> {
            float density = getResources().getDisplayMetrics().density;
            setMinimumWidth((int) (adSize.width * density));
            setMinimumHeight((int) (adSize.height * density));
            setBackgroundColor(0xFF3949AB);
            adListener.onAdLoaded();
        }, code -> adListener.onAdFailedToLoad(code));
    }
}
