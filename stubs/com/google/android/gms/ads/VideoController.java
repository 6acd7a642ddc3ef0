// Stand-in for the ad network SDK's video controller: the test ads have no video.
package com.google.android.gms.ads;

public class VideoController {

    public boolean a() {
        return false;
    }

    public void b(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {

        public void a() {
        }
    }
}
