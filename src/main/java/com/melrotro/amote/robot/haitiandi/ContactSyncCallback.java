/*
 * Receives the user details fetched for synced contacts. On success it passes them to
 * helper.updateContacts and then enables all entries on the current user info; errors are ignored.
 */
package com.melrotro.amote.robot.haitiandi;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

class ContactSyncCallback implements EMValueCallBack<List<EaseUser>> {
    final ContactSyncThread syncThread;

    ContactSyncCallback(ContactSyncThread syncThread) {
        this.syncThread = syncThread;
    }

    public void onContactsLoaded(List<EaseUser> easeUsers) {
        syncThread.helper.updateContacts(easeUsers);
        syncThread.helper.getCurrentUserInfo().setEnabledAll(true);
    }

    @Override
    public void onSuccess(List<EaseUser> easeUsers) {
        onContactsLoaded(easeUsers);
    }

    @Override
    public void onError(int i, String s) {

    }
}
