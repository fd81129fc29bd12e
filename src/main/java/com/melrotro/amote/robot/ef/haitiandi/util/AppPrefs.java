/*
 * Holds the app's SharedPreferences behind a single lazily created instance, storing download ids
 * for ApkDownloader and a default robot per chat user. init must run before any getter or setter,
 * since preferences stays null until then.
 */
package com.melrotro.amote.robot.ef.haitiandi.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.hyphenate.chat.EMClient;

/**
 * Shared Preferences
 */
public class AppPrefs {
    private static AppPrefs instance = null;
    public SharedPreferences preferences;

    public static AppPrefs getInstance() {
        if (instance == null) {
            instance = new AppPrefs();
        }
        return instance;
    }

    /**
     * Returns -1 when no id has been saved under the key, which ApkDownloader reads as no download
     * yet.
     */
    public long getDownloadId(String PREFERENCE_APK_DOWNLOAD_KEY) {
        return preferences.getLong(PREFERENCE_APK_DOWNLOAD_KEY, -1);
    }

    /**
     * Preferences of the given package, named after this app's package
     */
    public SharedPreferences getApkPreferences(Context context, String apkPackageName) {
        Logger.info("apkPackageName=" + apkPackageName);
        SharedPreferences sharedPreferences = null;
        try {
            // Opens another installed package's context and reads the preferences file it keeps
            // under this app's package name; returns null if that package is not installed.
            Context apkContext = context.createPackageContext(apkPackageName, Context.CONTEXT_IGNORE_SECURITY);
            sharedPreferences = apkContext.getSharedPreferences(context.getPackageName(), Context.MODE_MULTI_PROCESS);
        } catch (PackageManager.NameNotFoundException pe) {
            pe.printStackTrace();
        }
        return sharedPreferences;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public void saveDownloadId(String PREFERENCE_APK_DOWNLOAD_KEY, long downloadId) {
        Logger.debug("setDownloadId:" + downloadId);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(PREFERENCE_APK_DOWNLOAD_KEY, downloadId);
        editor.commit();
    }

    public String getDefaultRobot(){
        // The key is prefixed with the logged-in chat user, so each account keeps its own default
        // robot; an unset value reads as an empty string.
        return preferences.getString(EMClient.getInstance().getCurrentUser() + "_default_robot", "");
    }

    public void setDefaultRobot(String defaultRobot){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(EMClient.getInstance().getCurrentUser() + "_default_robot", defaultRobot);
        editor.commit();
    }
}
