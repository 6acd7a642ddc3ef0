/*
 * Lays out the launch screen, then starts the ad manager's config fetch; the ad unit ids it brings
 * back decide which of the four ad formats load.
 */
package com.torrirel.vpnpro;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher: shows the two ad slots and sets the ad manager going with every format on.
 */
public class MainActivity extends Activity {

    AdmobAdsManager adsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        adsManager = new AdmobAdsManager(this, true, true, true, true);
        adsManager.fetchConfig();
    }
}
