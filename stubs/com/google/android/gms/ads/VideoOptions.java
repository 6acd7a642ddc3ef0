// Stand-in for the ad network SDK's video options: the test ads have no video to apply them to.
package com.google.android.gms.ads;

public class VideoOptions {

    public static class Builder {

        public Builder b(boolean startMuted) {
            return this;
        }

        public VideoOptions a() {
            return new VideoOptions();
        }
    }
}
