/*
 * Sets VideoJKActivity's status text to the have-connected message when JKCallStateListener sees
 * CONNECTED.
 */
package com.melrotro.amote.robot.haitiandi;

class ShowJKHaveConnectedRunnable implements Runnable {
    final JKCallStateListener listener;

    ShowJKHaveConnectedRunnable(JKCallStateListener jKCallStateListener) {
        this.listener = jKCallStateListener;
    }

    @Override
    public void run() {
        this.listener.activity.callStateText.setText(R.string.have_connected_with);
    }
}
