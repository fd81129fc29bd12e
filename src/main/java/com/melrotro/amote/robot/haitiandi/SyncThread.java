/*
 * Runs the helper singleton's initialize on a separate thread; ConnectionListener starts it when
 * both of its sync flags are already set.
 */
package com.melrotro.amote.robot.haitiandi;

class SyncThread extends Thread {
    final ConnectionListener listener;

    SyncThread(ConnectionListener connectionListener) {
        this.listener = connectionListener;
    }

    public void run() {
        ChatHelper.getInstance().initialize();
    }
}
