/*
 * Background thread that fetches the contact blacklist from the Hyphenate server, then records the
 * outcome on the shared helper. It sets the preferences' robots-synced flag and the helper's
 * autoAcceptGroupInvitation flag, which ConnectionListener reads to decide whether to resync
 * groups. It also clears groupsSyncStarted and notifies group-sync listeners. The optional
 * callback gets the list on success or the error code on failure.
 */
package com.melrotro.amote.robot.haitiandi;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

class BlackListLoadThread extends Thread {
    final EMValueCallBack callback;
    final ChatHelper owner;

    BlackListLoadThread(ChatHelper demoHelper, EMValueCallBack eMValueCallBack) {
        this.owner = demoHelper;
        this.callback = eMValueCallBack;
    }

    public void run() {
        try {
            List blackListFromServer = EMClient.getInstance().contactManager().getBlackListFromServer();
            // If the user is no longer logged in when the fetch returns, the result is dropped:
            // the in-memory flags are reset as for a failure, but preferences and the callback are
            // left untouched.
            if (!this.owner.isLoggedInBefore2()) {
                this.owner.autoAcceptGroupInvitation = false;
                this.owner.groupsSyncStarted = false;
                this.owner.notifyGroupSyncChanged(false);
                return;
            }
            this.owner.preferences.setRobotsSynced(true);
            this.owner.autoAcceptGroupInvitation = true;
            this.owner.groupsSyncStarted = false;
            this.owner.notifyGroupSyncChanged(true);
            if (this.callback != null) {
                this.callback.onSuccess(blackListFromServer);
            }
        } catch (HyphenateException e) {
            // On a server error both the stored flag and the in-memory flag are cleared, and the
            // callback, if any, receives the Hyphenate error code and the exception text.
            this.owner.preferences.setRobotsSynced(false);
            this.owner.autoAcceptGroupInvitation = false;
            this.owner.groupsSyncStarted = false;
            this.owner.notifyGroupSyncChanged(false);
            e.printStackTrace();
            if (this.callback != null) {
                this.callback.onError(e.getErrorCode(), e.toString());
            }
        }
    }
}
