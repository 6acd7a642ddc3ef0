// Stand-in for the ad network SDK, which is not rebuilt here: no ad network is reached. Every load
// is answered on the main thread: an empty ad unit id fails with code 1, any other gets a test ad.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.function.IntConsumer;

public class AdRequest {

    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    /** Answers a load of the ad unit on the main thread. */
    public static void answer(String adUnitId, Runnable filled, IntConsumer failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                failed.accept(ERROR_CODE_INVALID_REQUEST);
            } else {
                filled.run();
            }
        });
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
