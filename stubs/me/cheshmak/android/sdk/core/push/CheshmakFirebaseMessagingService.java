// Stand-in for the Cheshmak push SDK's service, which is not rebuilt here: it tells Cheshmak's own
// messages by a marker key in their data; its handling of them and of tokens is not rebuilt.
package me.cheshmak.android.sdk.core.push;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class CheshmakFirebaseMessagingService extends FirebaseMessagingService {

    public static final String MARKER_KEY = "cheshmak";

    public boolean isCheshmakMessage(RemoteMessage message) {
        return message.getData().containsKey(MARKER_KEY);
    }
}
