/*
 * Receives the profile details fetched for synced contacts. On success, the result is cast to a
 * list of EaseUser, handed to the helper's updateContacts, and the profile manager is marked as
 * synced. Errors are ignored.
 */
package com.melrotro.amote.robot.control.smallink;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

class ContactSyncCallback implements EMValueCallBack {
	final ContactSyncTask syncTask;
	
	ContactSyncCallback(ContactSyncTask task) {
		syncTask = task;
	}
	
	public void onContactsLoaded(List<EaseUser> d) {
		syncTask.demoHelper.updateContacts(d);
		syncTask.demoHelper.getUserProfileManager().setContactInfosSynced(true);
	}

	@Override
	public void onError(int error, String errorMsg) {

	}

	@Override
	public void onSuccess(Object data) {
		onContactsLoaded((List<EaseUser>)data);
	}

}
