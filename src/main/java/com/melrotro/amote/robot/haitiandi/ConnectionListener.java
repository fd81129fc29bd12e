/*
 * Reacts to Hyphenate connection events for the shared helper. On connect it starts only the syncs
 * whose helper flags show them not done. On disconnect it routes the account-removed and conflict
 * codes to the helper.
 */
package com.melrotro.amote.robot.haitiandi;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMValueCallBack;

class ConnectionListener implements EMConnectionListener {
    final ChatHelper owner;

    ConnectionListener(ChatHelper demoHelper) {
        this.owner = demoHelper;
    }

    @Override // com.hyphenate.EMConnectionListener
    public void onConnected() {
        // When both chatroomOwnerLeave and deleteMessagesOnExitGroup are already set, a SyncThread
        // reruns the helper's initialize off this callback thread, and the individual syncs are
        // skipped.
        if (this.owner.chatroomOwnerLeave && this.owner.deleteMessagesOnExitGroup) {
            new SyncThread(this).start();
            return;
        }
        if (!this.owner.chatroomOwnerLeave) {
            this.owner.syncContacts((EMCallBack) null);
        }
        if (!this.owner.deleteMessagesOnExitGroup) {
            this.owner.syncBlacklist((EMValueCallBack) null);
        }
        if (!this.owner.autoAcceptGroupInvitation) {
            this.owner.syncGroups((EMValueCallBack) null);
        }
    }

    @Override // com.hyphenate.EMConnectionListener
    public void onDisconnected(int i) {
        // Code 207 leads to onCurrentAccountRemoved and 206 to onConnectionConflict; every other
        // disconnect code is ignored.
        if (i == 207) {
            this.owner.onCurrentAccountRemoved();
        } else if (i == 206) {
            this.owner.onConnectionConflict();
        }
    }
}
