/*
 * Calls markInitialized on the ChatHelper singleton from its own thread, off the caller's thread.
 */
package com.melrotro.amote.robot.control.smallink;

class ReconnectThread
        extends Thread {

    final ConnectionListener listener;

    ReconnectThread(ConnectionListener connectionlistener) {
        super();
        listener = connectionlistener;
    }

    @Override
    public void run() {
        ChatHelper.getInstance().markInitialized();
    }
}
