/*
 * Sends a contact request for one account through the chat SDK, with "请求关联" as the request text.
 * It then reports the outcome back on the activity's UI thread.
 */
package com.melrotro.amote.robot.haitiandi;

import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.hyphenate.chat.EMClient;

class AddContactRunnable implements Runnable {
	final AddContactActivity activity;
	final String account;

	AddContactRunnable(AddContactActivity paramAddContactActivity, String paramString) {
		this.activity = paramAddContactActivity;
		this.account = paramString;
	}

	public void run() {
		try {
			EMClient.getInstance().contactManager().addContact(this.account, "请求关联");
			this.activity.runOnUiThread(new ShowToastRunnable(this));
		} catch (Exception localException) {
			Logger.error("Exception=" + localException.getMessage());
			this.activity.runOnUiThread(new ShowRequestFailedRunnable(this));
		}
	}
}
