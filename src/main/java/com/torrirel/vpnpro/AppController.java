/*
 * Replaces the base application's request queue with its own, built on first use from the
 * application context, and tags each request with this class's simple name.
 */
package com.torrirel.vpnpro;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class AppController extends BaseApplication {


    public static final String TAG2 = AppController.class.getSimpleName();

    private RequestQueue requestQueue2;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public RequestQueue getRequestQueue() {
        if (requestQueue2 == null) {
            requestQueue2 = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue2;
    }

    @Override
    public <T> void addToRequestQueue(Request<T> req) {
        // The shared tag lets requests queued here be found or cancelled together.
        req.setTag(TAG2);
        getRequestQueue().add(req);
    }
}
