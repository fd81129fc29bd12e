/*
 * Serves as the process-wide application object. onCreate publishes itself through the static
 * appContext and instance fields, passes that context to the chat, preference and video API
 * singletons, reads two manifest meta-data values and registers an activity lifecycle logger. The
 * lazily built Volley queue and the cached OpenUDID are reached through it, and both rely on
 * onCreate having run first.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import com.melrotro.amote.robot.ef.haitiandi.api.VodApi;
import com.melrotro.amote.robot.ef.haitiandi.partner.OpenUdidManager;
import com.melrotro.amote.robot.ef.haitiandi.util.AppPrefs;
import com.melrotro.amote.robot.ef.haitiandi.util.ErrorCodes;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

import org.litepal.LitePalApplication;

public class MyApplication extends LitePalApplication {
    /**
     * Assigned in onCreate and null until then, so a call to getOpenUdid before that would pass
     * null to initOpenUdid.
     */
    public static Context appContext;
    public static ErrorCodes appState = new ErrorCodes();
    private static MyApplication instance;
    public String appId;

    public String signKey; //应用签名密钥
    /**
     * Process-wide cache; once it holds a non-empty value, OpenUdidManager is not asked again.
     */
    private static String openUdid = null;
    private RequestQueue requestQueue;


    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Initializes the manager at most once and copies its id into the cache; when the cache
     * already holds a value, only the log line runs.
     */
    public static void initOpenUdid(Context context) {
        Logger.info("initOpenUDID");
        if (TextUtils.isEmpty(openUdid)) {
            if (!OpenUdidManager.isInitialized())
                OpenUdidManager.init(context);
            openUdid = OpenUdidManager.getOpenUdid();
        }
    }

    public static String getOpenUdid() {
        if (TextUtils.isEmpty(openUdid)) {
            initOpenUdid(appContext);
        }
        return openUdid;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Checks for null twice. The outer check skips the lock on later calls, and the inner check
     * under the class lock makes two threads that arrive together build only one queue from the
     * application context.
     */
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            synchronized (MyApplication.class) {
                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(getApplicationContext());
                }
            }
        }
        return requestQueue;
    }



    /**
     * 返回当前程序版本名
     */
    public String getVersionName() {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = null;
        try {
            // Flag 0 requests no optional package data; versionName and versionCode are part of
            // the basic PackageInfo.
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packInfo.versionName;
    }

    /**
     * 返回当前程序版本号
     */
    public int getVersionCode() {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Logger.error("获取当前程序的版本失败");
        }
        return packInfo.versionCode;
    }

    @Override
    public void onCreate() {
        MultiDex.install(this);
        super.onCreate();

        Logger.info("onCreate...");

        // Both statics are set before any helper below is initialized, so each helper receives a
        // non-null context.
        appContext = this;
        instance = this;

        ChatHelper.getInstance().init2(appContext);
        AppPrefs.getInstance().init(appContext);

        VodApi.getInstance().setContext(appContext);


        try {
            // GET_META_DATA is required for metaData to be filled in. APPID and SIGN_KEY come from
            // manifest meta-data entries, and if the lookup throws, appId and signKey stay null.
            ApplicationInfo appInfo = MyApplication.this.getPackageManager()
                    .getApplicationInfo(MyApplication.this.getPackageName(), PackageManager.GET_META_DATA);
            appId = appInfo.metaData.getString("APPID");
            signKey = appInfo.metaData.getString("SIGN_KEY");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(); }

        this.registerActivityLifecycleCallbacks(new ActivityLifecycleLogger(this));
    }
}
