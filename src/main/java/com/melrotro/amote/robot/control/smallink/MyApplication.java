/*
 * Application object that sets up process-wide state. onCreate stores itself and its context in
 * static fields, starts ChatHelper with that context and registers itself to log every activity
 * lifecycle event. Other code then reaches it through getInstance() for a lazily created Volley
 * queue and the app's version name and code, while getOpenUDID() caches a device identifier.
 * getInstance() and appContext stay null until onCreate has run, so static callers depend on that
 * order.
 */
package com.melrotro.amote.robot.control.smallink;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.melrotro.amote.robot.ef.smallink.udid.OpenUdid;
import com.melrotro.amote.robot.ef.smallink.util.ErrorCodes;
import com.melrotro.amote.robot.ef.smallink.util.Logger;

import android.support.multidex.MultiDex;

import org.litepal.LitePalApplication;

public class MyApplication extends LitePalApplication implements Application.ActivityLifecycleCallbacks {
	private static MyApplication instance;
	public static ErrorCodes helper = new ErrorCodes();
	public static Context appContext;
	private RequestQueue requestQueue;
	private boolean ready;
	public static MyApplication getInstance() {
		return instance;
	}
	/**
	 * Stays null until initOpenUDID stores a value; an empty result makes the next getOpenUDID()
	 * call try again.
	 */
	private static String openUDID = null;

	/**
	 * Returns at once when a value is cached; otherwise initializes OpenUdid only if needed, then
	 * caches its current identifier.
	 */
	public static void initOpenUDID(Context context) {
		Logger.info("initOpenUDID");
		if (!TextUtils.isEmpty(openUDID)) {
			return;
		}
		if (!OpenUdid.isInitialized()) {
			OpenUdid.init(context);
		}
		openUDID = OpenUdid.getOpenUdid();
	}
	public static String getOpenUDID() {
		if (TextUtils.isEmpty(openUDID)) {
			// Uses appContext, which is assigned only in onCreate, so a call made earlier passes a
			// null context.
			initOpenUDID(appContext);
		}
		return openUDID;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Installs MultiDex before onCreate, so classes in secondary dex files can load; onCreate
		// installs it again.
		MultiDex.install(this);
	}
	/**
	 * 获取RequestQueue
	 */
	public RequestQueue getRequestQueue() {

		// The outer test skips locking once the queue exists; the inner test under the class lock
		// stops two first callers from each building a queue.
		if (requestQueue == null) {
			synchronized (MyApplication.class) {
				if (requestQueue == null) {
					requestQueue = Volley
							.newRequestQueue(getApplicationContext());
				}
			}
		}
		return requestQueue;
	}

	/**
	 * 获取当前程序的版本名
	 */
	public String getVersionName() {

		// 1.获取包的管理者
		PackageManager pm = getPackageManager();
		// 2.获取功能清单文件的相关信息
		// 参1 : 获取指定包名的信息
		// 参2 : 获取包的信息
		PackageInfo info = null;
		try {
			// Flags 0 request the basic PackageInfo of this app's own package, which holds
			// versionName and versionCode.
			info = pm.getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// 3.获取版本名
		return info.versionName;
	}

	/**
	 * 获取当前程序的版本号
	 */
	public int getVersionCode() {

		// 1.获取包的管理者
		PackageManager pm = getPackageManager();
		// 2.获取功能清单文件的相关信息
		// 参1 : 获取指定包名的信息
		// 参2 : 获取包的信息
		PackageInfo info = null;
		try {
			info = pm.getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			Logger.error("获取当前程序的版本失败");
		}
		// 3.获取版本号
		return info.versionCode;
	}

	@Override
	public void onActivityCreated(Activity activity,
			Bundle savedInstanceState) {
		// Each lifecycle callback below only logs, at error level, the activity's local class name
		// and the event name.
		Logger.error(activity.getLocalClassName()+"   onActivityCreated");
		
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		Logger.error(activity.getLocalClassName()+"   onActivityDestroyed");
		
	}

	@Override
	public void onActivityPaused(Activity activity) {
		Logger.error(activity.getLocalClassName()+"   onActivityPaused");
		
	}

	@Override
	public void onActivityResumed(Activity activity) {
		Logger.error(activity.getLocalClassName()+"   onActivityResumed");
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity,
			Bundle outState) {
		Logger.error(activity.getLocalClassName()+"   onActivitySaveInstanceState");
		
	}

	@Override
	public void onActivityStarted(Activity activity) {
		Logger.error(activity.getLocalClassName()+"   onActivityStarted");
	}

	@Override
	public void onActivityStopped(Activity activity) {
		Logger.error(activity.getLocalClassName()+"   onActivityStopped");
		
	}

	@Override
	public void onCreate() {
		MultiDex.install(this);
		super.onCreate();
		Logger.error("onCreate...");
		// appContext and instance are set before ChatHelper.init and before any activity starts,
		// so later static lookups find them.
		appContext = this;
		instance = this;
		ChatHelper.getInstance().init(appContext);
		// After this, the callbacks above run for every activity this process creates.
		registerActivityLifecycleCallbacks(this);
	}

}
