package com.melrotro.amote.robot.ef.haitiandi.partner;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * The OpenUDID sent to the cartoon partner API: a random 64-bit hex id made once per install and
 * kept in SharedPreferences.
 */
public class OpenUdidManager {
    private static final String PREFS_NAME = "openudid_prefs";
    private static final String PREF_KEY = "openudid";

    private static String openUdid = null;
    private static boolean initialized = false;

    /**
     * Times each candidate id was seen, read by CountComparator.
     */
    final Map<String, Integer> counts = new HashMap<String, Integer>();

    public static synchronized void init(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        openUdid = preferences.getString(PREF_KEY, null);
        if (openUdid == null) {
            openUdid = String.format("%016x", new SecureRandom().nextLong());
            preferences.edit().putString(PREF_KEY, openUdid).apply();
        }
        initialized = true;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    public static synchronized String getOpenUdid() {
        return openUdid;
    }
}
