// Stand-in for the OneSignal push SDK (obfuscated names), which is not rebuilt here: its builder
// keeps the options it is given until it initialises.
package com.onesignal;

import android.content.Context;

public class z0 {

    /** How a notification that arrives while the app is in focus is displayed. */
    public enum y {
        None, InAppAlert, Notification
    }

    public static m c1(Context context) {
        return new m();
    }

    public static class m {

        private y inFocusDisplaying;
        private boolean unsubscribeWhenNotificationsAreDisabled;

        public m b(y displayOption) {
            inFocusDisplaying = displayOption;
            return this;
        }

        public m a(boolean unsubscribe) {
            unsubscribeWhenNotificationsAreDisabled = unsubscribe;
            return this;
        }

        public void c() {
        }
    }
}
