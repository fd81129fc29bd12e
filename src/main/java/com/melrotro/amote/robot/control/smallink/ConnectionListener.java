/*
 * Reacts to Hyphenate connection events. On connect it either refreshes the initialized mark on a
 * new thread, or reloads the contacts, blacklist and groups whose helper flag is false. On
 * disconnect it sends two specific codes on to the helper.
 */
package com.melrotro.amote.robot.control.smallink;

import com.melrotro.amote.robot.ef.smallink.util.Logger;
import com.hyphenate.EMConnectionListener;

class ConnectionListener
        implements EMConnectionListener {

    final ChatHelper helper;

    ConnectionListener(ChatHelper chatHelper) {
        helper = chatHelper;
    }

    @Override
    public void onConnected() {
        Logger.error("onConnected...");
        // When both flags are set, only markInitialized runs, and speakerOn is not checked on this
        // path.
        if (helper.vibrateOn && helper.soundOn) {
            (new ReconnectThread(this)).start();
            return;
        }
        if (!helper.vibrateOn) {
            helper.loadContactsFromServer(null);
        }
        if (!helper.soundOn) {
            helper.loadBlackListFromServer(null);
        }
        if (!helper.speakerOn) {
            helper.loadGroupsFromServer(null);
        }
    }

    @Override
    public void onDisconnected(int i) {
        Logger.error((new StringBuilder()).append("onDisconnected...").append(i).toString());
        if (i == 207) {
            helper.onAccountRemoved();
            return;
        }
        if (i == 206) {
            helper.onConflict();
        }
    }
}
