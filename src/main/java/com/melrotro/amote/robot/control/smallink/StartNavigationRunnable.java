/*
 * Leaves the start screen: it opens MainActivity if ChatHelper reports a logged-in user, and
 * LoginActivity otherwise. In both cases it finishes StartActivity, so back does not return to it.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.Intent;

import com.melrotro.amote.robot.ef.smallink.util.Logger;

class StartNavigationRunnable implements Runnable {
	final StartActivity activity;

	StartNavigationRunnable(StartActivity startActivity) {
		activity = startActivity;
	}

	@Override
	public void run() {
		if (ChatHelper.getInstance().isLoggedIn()) {
			activity.startActivity(new Intent(activity, MainActivity.class));
			activity.finish();
		} else {
			Logger.error("-->LoginActivity");
			activity.startActivity(new Intent(activity, LoginActivity.class));
			activity.finish();
		}
	}
}
