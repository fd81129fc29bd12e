/*
 * Broadcast receiver owned by MainActivity. It logs the action of every broadcast it gets and
 * refreshes the call tab when that action is "action_contact_changed".
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melrotro.amote.robot.ef.haitiandi.fragment.CallViewPagerFragment;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

class ContactChangedReceiver extends BroadcastReceiver {
	final MainActivity activity;

	ContactChangedReceiver(MainActivity paramMainActivity) {
		this.activity = paramMainActivity;
	}

	public void onReceive(Context context, Intent intent) {
		String str = intent.getAction();
		Logger.info("" + str);
		// TextUtils.equals accepts a null action, so a broadcast without an action is logged and
		// otherwise ignored.
		if (TextUtils.equals(str, "action_contact_changed"))
			((CallViewPagerFragment) this.activity.callFragment).refresh();
	}
}
