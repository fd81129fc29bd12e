/*
 * Background thread that fetches contact names from the server and rebuilds ChatHelper's contact
 * cache and the stored contact list from them. Every path resets isLoadingBlackList and calls
 * notifySyncContactListeners with true or false. On success it also starts a profile fetch through
 * ContactSyncCallback and passes the name list to the optional callback.
 */
package com.melrotro.amote.robot.control.smallink;

import com.melrotro.amote.robot.smallink.datadb.ContactStore;
import com.melrotro.amote.robot.ef.smallink.util.Logger;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ContactSyncTask extends Thread {
	   final ChatHelper demoHelper;
       final EMValueCallBack callback;

	    ContactSyncTask(final ChatHelper demoHelper, final EMValueCallBack callback) {
	        this.demoHelper = demoHelper;
	        this.callback = callback;
	    }

	    @Override
	    public void run() {
	        try {
	            List<String> usernames = EMClient.getInstance().contactManager().getAllContactsFromServer();
	            
	            // The server call has already been made at this point. If the helper is not logged
	            // in, the names are dropped and the sync counts as failed, but the optional
	            // callback is not told.
	            if (!demoHelper.isLoggedIn()) {
	            	Logger.info("正在登录中 无法同步数据");
	            	demoHelper.soundOn = false;
	            	demoHelper.isLoadingBlackList = false;
		            demoHelper.notifySyncContactListeners(false);
	            } else {
		            Map<String, EaseUser> userlist = new HashMap<String, EaseUser>();
		            for (String username : usernames) {
		                EaseUser user = new EaseUser(username);
		                EaseCommonUtils.setUserInitialLetter(user);
		                userlist.put(username, user);
		            }
		            // save the contact list to cache
		            demoHelper.getContactCache().clear();
		            demoHelper.getContactCache().putAll(userlist);
		            new  ContactStore(demoHelper.appContext).saveContactList(new ArrayList(userlist.values()));
		            // Success is recorded through settings.setNotificationsEnabled(true); the
		            // exception path sets it to false.
		            demoHelper.settings.setNotificationsEnabled(true);
		            EMLog.d("DemoHelper", "set contact syn status to true");

		            demoHelper.soundOn = true;
		            demoHelper.isLoadingBlackList = false;
		            demoHelper.notifySyncContactListeners(true);

		            if (demoHelper.isVibrateOn()) {
		                demoHelper.markInitialized();
		            }

		            demoHelper.getUserProfileManager().fetchContactInfos(usernames, new ContactSyncCallback(this));

		            if (callback != null) {
		                callback.onSuccess(usernames);
		            }
	            }
	        } catch (HyphenateException e) {
	        	// State is reset the same way as in the not-logged-in case. In addition, the
	        	// callback, if any, receives the SDK error code and the exception text.
	        	Logger.info("HyphenateException==========" + e.getMessage());
	        	demoHelper.settings.setNotificationsEnabled(false);
	        	demoHelper.soundOn = false;
	        	demoHelper.isLoadingBlackList = false;
	        	demoHelper.notifySyncContactListeners(false);
	            e.printStackTrace();
	            if (callback != null) {
	                callback.onError(e.getErrorCode(), e.toString());
	            }
	        }
	    }
}
