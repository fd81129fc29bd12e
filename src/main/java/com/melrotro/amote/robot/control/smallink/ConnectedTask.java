/*
 * Sets the status text to the connected message for the activity held by CallStateListener.
 */
package com.melrotro.amote.robot.control.smallink;

import com.melrotro.amote.robot.haitiandi.R;

class ConnectedTask implements Runnable {
    final CallStateListener ui;
    ConnectedTask(CallStateListener ui) {
        this.ui = ui;
    }

    @Override
    public void run() {
        ui.activity.stateText.setText(R.string.have_connected_with);
    }
}
