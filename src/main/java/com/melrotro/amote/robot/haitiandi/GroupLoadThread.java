/*
 * Background thread that fetches the joined groups from the Hyphenate server and records the
 * result on the shared helper. It sets the preferences sync status and the chatroomOwnerLeave
 * flag, which ConnectionListener checks before resyncing contacts. It also clears
 * contactsSyncStarted and notifies user-sync listeners. The optional callback is told of success
 * or gets the error code.
 */
package com.melrotro.amote.robot.haitiandi;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

class GroupLoadThread extends Thread {
    final EMCallBack callback;
    final ChatHelper owner;

    GroupLoadThread(ChatHelper demoHelper, EMCallBack eMCallBack) {
        this.owner = demoHelper;
        this.callback = eMCallBack;
    }

    public void run() {
        try {
            // The returned group list is not kept here; only whether the call throws decides the
            // outcome.
            EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
            // A user who logged out during the fetch gets the failure flags, but preferences and
            // the callback are not touched.
            if (!this.owner.isLoggedInBefore2()) {
                this.owner.chatroomOwnerLeave = false;
                this.owner.contactsSyncStarted = false;
                this.owner.notifyUserSyncChanged(false);
                return;
            }
            this.owner.preferences.setSyncStatus(true);
            this.owner.chatroomOwnerLeave = true;
            this.owner.contactsSyncStarted = false;
            this.owner.notifyUserSyncChanged(true);
            // When the helper's isDeleteMessagesOnExitGroup is true, initialize runs here on this
            // background thread, before the callback is told of success.
            if (this.owner.isDeleteMessagesOnExitGroup()) {
                this.owner.initialize();
            }
            if (this.callback != null) {
                this.callback.onSuccess();
            }
        } catch (HyphenateException e) {
            this.owner.preferences.setSyncStatus(false);
            this.owner.chatroomOwnerLeave = false;
            this.owner.contactsSyncStarted = false;
            this.owner.notifyUserSyncChanged(false);
            if (this.callback != null) {
                this.callback.onError(e.getErrorCode(), e.toString());
            }
        }
    }
}
