/*
 * Runs after the contact sync during login and routes the user. With no contacts it opens the
 * add-contact screen and shows a toast; otherwise it opens the main screen.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.Intent;

import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

import java.util.Map;

class ContactBindCallback implements SyncStatusListener {
	final LoginActivity activity;

	ContactBindCallback(LoginActivity paramLoginActivity) {
		this.activity = paramLoginActivity;
	}

	public void onSyncResult(boolean success) {
		// finish() runs in every case, so a failed sync closes the login screen and starts nothing
		// else.
		this.activity.finish();
		if (success) {
			Map localMap = ChatHelper.getInstance().getContacts();
			// Example: if the synced contact map is empty, size() is 0 < 1, so the user is sent to
			// link a robot first.
			if (localMap.size() < 1) {
				Logger.info("联系人数量 " + localMap.size());
				Intent localIntent = new Intent(this.activity, AddContactActivity.class);
				this.activity.startActivity(localIntent);
				this.activity.showToast("您还未关联机器人!");
			} else {
				this.activity.startActivity(new Intent(this.activity, MainActivity.class));
			}
		}
	}
}
