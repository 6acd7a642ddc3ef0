/*
 * Sets up app-wide services when the process starts: it records itself as the singleton,
 * configures Batch and OneSignal, starts Mobile Ads, and offers a lazily built Volley queue that
 * tags each request with this class's name.
 */
package com.torrirel.vpnpro;

import android.app.Application;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.batch.android.Batch;
import com.batch.android.BatchActivityLifecycleHelper;
import com.batch.android.Config;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.onesignal.OneSignal;

public class BaseApplication extends Application {

    public static final String TAG = BaseApplication.class.getSimpleName();

    private RequestQueue requestQueue;

    private static BaseApplication instance;



    /**
     * Returns null until onCreate has run, so callers such as AdmobAdsManager.fetchConfig rely on
     * the application being created first.
     */
    public static BaseApplication getInstance() {
        return instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();




        instance = this;
        // Instantiate the Configuration
        Config config = new Config("YOUR_BATCH_API_KEY");

        // Apply it
        Batch.setConfig(config);

        // Registers Batch's helper for the lifecycle of every activity in the app.
        registerActivityLifecycleCallbacks(new BatchActivityLifecycleHelper());

        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        // init() is called last, after the options above have been set on the builder.
        builder.init();

        // The completion callback is empty, so nothing waits for initialization to finish.
        MobileAds.initialize(this, (InitializationStatus initializationStatus) -> {
        });
    }


    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Built with the application context, so the queue is not tied to any one activity.
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

}
