/*
 * Holds, in static fields shared by all screens, the two ad maps the splash download fills; both
 * stay null until then.
 */
package com.QuataLio.Pacify;

import android.app.Application;

import appkit.shared.core.config.AdConfig;

import java.util.HashMap;

public class MyApplication extends Application {


    static public HashMap<String, AdConfig> adsByKey;

    static public HashMap<String, String> adKeys;


    @Override
    public void onCreate() {

        getApplicationContext();

        super.onCreate();
    }

}
