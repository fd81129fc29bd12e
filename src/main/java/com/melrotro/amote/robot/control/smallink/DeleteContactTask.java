/*
 * Runnable that removes a contact from the chat server, then from ContactStore and the ChatHelper
 * cache. It clears the default robot setting if that user was the fallback, then finishes the
 * activity. An exception stops the steps where it occurs and shows a failure toast on the UI
 * thread. The finally block dismisses the progress dialog in every case.
 */
package com.melrotro.amote.robot.control.smallink;

import android.text.TextUtils;
import android.widget.Toast;

import com.melrotro.amote.robot.smallink.datadb.ContactStore;
import com.melrotro.amote.robot.ef.smallink.util.AppPrefs2;
import com.melrotro.amote.robot.ef.smallink.util.Logger;
import com.hyphenate.chat.EMClient;

class DeleteContactTask implements Runnable {
	final EditRobotActivity activity;
	final String userId;
	
	DeleteContactTask(EditRobotActivity activity, String userId) {
		this.activity = activity;
		this.userId = userId;
	}
	
	@Override
	public void run() {
		try {
			// The server removal runs first, so if it throws, the local store and cache are left
			// unchanged.
			EMClient.getInstance().contactManager().deleteContact(userId);
			// remove user from memory and database
			new ContactStore(activity).deleteContact(userId);
			ChatHelper.getInstance().getContactCache().remove(userId);
			activity.dismissProgressDialog();
			
			if (!TextUtils.isEmpty(activity.fallbackUserId) &&
					TextUtils.equals(userId, activity.fallbackUserId)){
				new AppPrefs2(activity).setDefaultRobot("");
			}
			Logger.error("解除成功");
			activity.finish();
		} catch (Exception e) {
			Logger.error("解除失败 Exception=" + e.getMessage());
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(activity, "解除失败", Toast.LENGTH_SHORT).show();
				}
			});
		} finally {
			activity.dismissProgressDialog();
		}
	}
																		
}
