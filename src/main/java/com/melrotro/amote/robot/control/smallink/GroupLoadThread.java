/*
 * Fetches the joined groups from the server on a background thread and records the outcome on the
 * shared ChatHelper. It uses the groups-synced setting, the vibrateOn and isLoadingContacts flags
 * and the group listeners, then reports to the optional callback.
 */
package com.melrotro.amote.robot.control.smallink;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

class GroupLoadThread
        extends Thread {

    final ChatHelper helper;

    final EMCallBack callback;

    GroupLoadThread(ChatHelper chatHelper, EMCallBack emcallback) {
        super();
        helper = chatHelper;
        callback = emcallback;
    }

    @Override
    public void run() {
        try {
            EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
            // A logout during the blocking fetch drops the result: listeners hear false, and the
            // callback is not called.
            if (!helper.isLoggedIn()) {
                helper.vibrateOn = false;
                helper.isLoadingContacts = false;
                helper.notifyGroupListeners(false);
                return;
            }
            helper.settings.setGroupsSynced(true);
            helper.vibrateOn = true;
            helper.isLoadingContacts = false;
            helper.notifyGroupListeners(true);
            // markInitialized runs only if isSoundOn() also reports true at this moment.
            if (helper.isSoundOn()) {
                helper.markInitialized();
            }
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        } catch (HyphenateException hyphenateexception) {
            helper.settings.setGroupsSynced(false);
            helper.vibrateOn = false;
            helper.isLoadingContacts = false;
            helper.notifyGroupListeners(false);
            if (callback != null) {
                callback.onError(hyphenateexception.getErrorCode(), hyphenateexception.toString());
            }
        }
    }
}
