/*
 * Sets the status text to the connected message on the UI thread, for CallStateListener2's
 * CONNECTED state.
 */
package com.melrotro.amote.robot.control.smallink;

import com.melrotro.amote.robot.haitiandi.R;

class ConnectedHintTask implements Runnable {
    final CallStateListener2 outer;
    ConnectedHintTask(CallStateListener2 outer){
        this.outer = outer;
    }
    @Override
    public void run() {
        outer.activity.stateText
                .setText(R.string.have_connected_with);
    }
}
