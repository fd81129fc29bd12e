package com.melrotro.amote.robot.ef.haitiandi.WifiHot;

import android.content.Context;

/**
 * One per process, kept on the application context so no activity is held.
 */
public class WifiHelper {
    private static WifiHelper instance;
    private Context context;

    private WifiHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized WifiHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WifiHelper(context);
        }
        return instance;
    }
}
