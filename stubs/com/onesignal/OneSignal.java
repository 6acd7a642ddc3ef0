// Stand-in for the OneSignal push SDK, which is not rebuilt here: its builder
// keeps the options it is given until it initialises.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    /** How a notification that arrives while the app is in focus is displayed. */
    public enum OSInFocusDisplayOption {
        None, InAppAlert, Notification
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {

        private OSInFocusDisplayOption inFocusDisplaying;
        private boolean unsubscribeWhenNotificationsAreDisabled;

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            inFocusDisplaying = displayOption;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            unsubscribeWhenNotificationsAreDisabled = unsubscribe;
            return this;
        }

        /**
         * Does nothing here; the SDK's init starts OneSignal with the options set on the builder.
         */
        public void init() {
        }
    }
}
