/*
 * Logs each activity's create, start, resume, pause and destroy with its local class name, and
 * ignores save-state and stop events. When a VideoJKActivity is destroyed it also sends a stop
 * command to the robot that screen was showing.
 */
package com.melrotro.amote.robot.haitiandi;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.hyphenate.chat.EMClient;

class ActivityLifecycleLogger implements Application.ActivityLifecycleCallbacks {
	final MyApplication application;

	ActivityLifecycleLogger(MyApplication paramMyApplication) {
		this.application = paramMyApplication;
	}

	public void onActivityCreated(Activity paramActivity, Bundle paramBundle) {
		Logger.info(paramActivity.getLocalClassName() + ">>>>>>>>Created");
	}

	public void onActivityDestroyed(Activity paramActivity) {
		Logger.info(paramActivity.getLocalClassName() + ">>>>>>>>Destroyed");
		// Closing the monitoring screen must not leave the robot moving. So the robot's username
		// is read from the activity, and "request_robot_stop" is sent to it from the logged-in
		// chat user through the activity's helper.
		if (paramActivity instanceof VideoJKActivity) {
			String username = ((VideoJKActivity) paramActivity).getUsername();
			Logger.info("监控页面关闭时，强制退出行走 " + username);
			// An empty or null username means there is no robot to address, so the method returns
			// without sending anything.
			if (TextUtils.isEmpty(username)) {
				return;
			}
			((VideoJKActivity) paramActivity).helper.sendCommand(EMClient.getInstance().getCurrentUser(), username,
					"request_robot_stop");
		}
	}

	public void onActivityPaused(Activity paramActivity) {
		Logger.info(paramActivity.getLocalClassName() + ">>>>>>>>Paused");
	}

	public void onActivityResumed(Activity paramActivity) {
		Logger.info(paramActivity.getLocalClassName() + ">>>>>>>>Resumed");
	}

	public void onActivitySaveInstanceState(Activity paramActivity, Bundle paramBundle) {
	}

	public void onActivityStarted(Activity paramActivity) {
		Logger.info(paramActivity.getLocalClassName() + ">>>>>>>>Started");
	}

	public void onActivityStopped(Activity paramActivity) {
	}
}
