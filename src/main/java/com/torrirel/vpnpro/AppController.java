package com.torrirel.vpnpro;

import c.c.a.l;
import c.c.a.m;
import c.c.a.u.k;

/**
 * Requests sent through this class are tagged with TAG2. The queue is kept in its own field,
 * separate from the one in BaseApplication.
 */
public class AppController extends BaseApplication {


    public static final String TAG2 = AppController.class.getSimpleName();

    private m requestQueue2;

    @Override
    public void onCreate() {
        // Only defers to BaseApplication.onCreate, which sets the shared instance.
        super.onCreate();
    }

    @Override
    public m getRequestQueue() {
        // Created on the first call and reused after that, so every request shares one queue.
        if (requestQueue2 == null) {
            requestQueue2 = k.a(getApplicationContext());
        }
        return requestQueue2;
    }

    @Override
    public <T> void addToRequestQueue(l<T> req) {
        // The tag is set before enqueueing, so every request from here carries TAG2.
        req.O(TAG2);
        getRequestQueue().a(req);
    }
}
