/*
 * Sets the call status text to the have-connected message when CallStateListener sees CONNECTED.
 */
package com.melrotro.amote.robot.haitiandi;

class ShowHaveConnectedRunnable implements Runnable {
    final CallStateListener listener;

    ShowHaveConnectedRunnable(CallStateListener callStateListener) {
        this.listener = callStateListener;
    }

    @Override
    public void run() {
        this.listener.activity.callStateText.setText(R.string.have_connected_with);
    }
}
