/*
 * Stores whether the app is being launched for the first time in a private preferences file.
 */
package com.torrirel.vpnpro;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {


    Context context;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    int position = 0;

    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    private static final String PREF_NAME = "snow-intro-slider";

    public PrefManager(Context context) {
        this.context = context;
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }



    public boolean isFirstTimeLaunch() {
        // Returns true until setFirstTimeLaunch has stored a value.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {

        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);

        // commit writes synchronously, so the flag is on disk when this returns.
        editor.commit();
    }



}
