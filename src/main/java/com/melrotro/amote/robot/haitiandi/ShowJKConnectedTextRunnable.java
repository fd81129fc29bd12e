/*
 * Sets VideoJKActivity's status text to the connecting message when JKCallStateListener sees
 * CONNECTING.
 */
package com.melrotro.amote.robot.haitiandi;

class ShowJKConnectedTextRunnable implements Runnable {
    final JKCallStateListener listener;

    ShowJKConnectedTextRunnable(JKCallStateListener jKCallStateListener) {
        this.listener = jKCallStateListener;
    }

    @Override
    public void run() {
        this.listener.activity.callStateText.setText(R.string.Are_connected_to_each_other);
    }
}
