/*
 * Sets the call status text to the connecting message when CallStateListener sees CONNECTING.
 */
package com.melrotro.amote.robot.haitiandi;

class ShowConnectedTextRunnable implements Runnable {
    final CallStateListener listener;

    ShowConnectedTextRunnable(CallStateListener callStateListener) {
        this.listener = callStateListener;
    }

    @Override
    public void run() {
        this.listener.activity.callStateText.setText(R.string.Are_connected_to_each_other);
    }
}
