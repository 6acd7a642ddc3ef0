// Stand-in for Firebase's push message: its data, the key/value pairs it carries.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data = new HashMap<>();

    public RemoteMessage(Bundle extras) {
        // Keeps all keys; Firebase's getData drops its reserved ones.
        for (String key : extras.keySet()) {
            data.put(key, extras.getString(key));
        }
    }

    public Map<String, String> getData() {
        return data;
    }
}
