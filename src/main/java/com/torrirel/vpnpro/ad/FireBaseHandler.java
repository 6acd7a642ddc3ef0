/*
 * Receives push messages. Messages the Cheshmak base service recognises go to that service. For
 * any other message, the "data" entry is parsed as JSON and handed to HandleReceivedJson, which
 * turns it into a dialog, a notification or a link launch.
 */
package com.torrirel.vpnpro.ad;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import me.cheshmak.android.sdk.core.push.CheshmakFirebaseMessagingService;

import org.json.JSONObject;

public class FireBaseHandler extends CheshmakFirebaseMessagingService {


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        if (isCheshmakMessage(remoteMessage)) {//Cheshmak message was received
            super.onMessageReceived(remoteMessage);
        } else {
            try {
                Map<String, String> notificationBody = remoteMessage.getData();
                //parse notificationBody as Json
                JSONObject jsonObject = new JSONObject(notificationBody.get("data"));
                new HandleReceivedJson(FireBaseHandler.this, jsonObject).handleJson();
            } catch (Exception e) {
                Log.w("FireBaseHandler", "push not handled", e);
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        try {
            super.onNewToken(token);
        } catch (Exception e) {
            // A token failure is shown as a short toast posted to the main looper, because Toast
            // needs a looper thread and this callback may not run on one.
            new Handler(Looper.getMainLooper()).post(
                    () -> Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show());

        }
    }
}
