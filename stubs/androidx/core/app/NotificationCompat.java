// Stand-in for androidx's NotificationCompat (obfuscated members): hands on to the framework's
// Notification.Builder and Notification.BigTextStyle.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class NotificationCompat {

    public static class BigTextStyle {

        final Notification.BigTextStyle style = new Notification.BigTextStyle();

        public void o(CharSequence bigText) {
            style.bigText(bigText);
        }
    }

    public static class Builder {

        private final Notification.Builder builder;

        public Builder(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        public void setVibrate(long[] pattern) {
            builder.setVibrate(pattern);
        }

        public void H(int priority) {
            builder.setPriority(priority);
        }

        public void setLights(int argb, int onMs, int offMs) {
            builder.setLights(argb, onMs, offMs);
        }

        public void n(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
        }

        public void t(CharSequence title) {
            builder.setContentTitle(title);
        }

        public void r(PendingIntent intent) {
            builder.setContentIntent(intent);
        }

        public void J(int icon) {
            builder.setSmallIcon(icon);
        }

        public void setStyle(BigTextStyle style) {
            builder.setStyle(style.style);
        }

        public void setLargeIcon(Bitmap icon) {
            builder.setLargeIcon(icon);
        }

        public void s(CharSequence text) {
            builder.setContentText(text);
        }

        public void o(String group) {
            builder.setGroup(group);
        }

        public Notification c() {
            return builder.build();
        }
    }
}
