/*
 * Posts one high-priority notification whose tap opens a given URL through ACTION_VIEW. On Android
 * O and later, it first creates the notification channel the builder refers to. Every call uses
 * the same tag and id, so each notification replaces the previous one instead of stacking.
 */
package com.torrirel.vpnpro.ad;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.Keep;
import androidx.core.app.NotificationCompat;

import com.torrirel.vpnpro.R;

@Keep
class NotificationHelper {
    private final Context mContext;

    NotificationHelper(Context context) {

        mContext = context;
    }

    void createNotification(String title, String body, String url) {
        final String GROUP_KEY_ASS_LOS = "ir.sah.hiddenapp";
        final String NOTIFICATION_CHANNEL_ID = "ir.sah.hiddenapp";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // PendingIntents match on request code plus intent filter, data URI included. Repeating a
        // URL therefore reuses the existing one, updated via FLAG_UPDATE_CURRENT, while a new URL
        // gets its own.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext,
                0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        //get system service notification
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(body);
        // Channels exist only from O. Creating a channel whose id already exists keeps its current
        // settings, so doing this on every call leaves user changes intact.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Notification", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableVibration(true);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.enableLights(true);
            notificationChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(mContext, NOTIFICATION_CHANNEL_ID);

        // Vibration pattern, priority and lights set on the builder take effect only below O; from
        // O onward, the channel's settings govern.
        notificationBuilder.setVibrate(new long[]{0, 100});
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        notificationBuilder.setLights(Color.BLUE, 3000, 3000);
        notificationBuilder.setAutoCancel(true);

        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setStyle(bigTextStyle);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_notification));

        notificationBuilder.setContentText(body);

        // Grouping uses the same string as the tag, though with a single fixed id only one
        // notification is ever in the group.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            notificationBuilder.setGroup(GROUP_KEY_ASS_LOS);
        }


        // Fixed tag and id 1 mean a second push overwrites the first.
        notificationManager.notify(GROUP_KEY_ASS_LOS, 1, notificationBuilder.build());
    }
}
