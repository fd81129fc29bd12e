/*
 * Sets the status text to the connecting message on the UI thread, for CallStateListener2's
 * CONNECTING state.
 */
package com.melrotro.amote.robot.control.smallink;

import com.melrotro.amote.robot.haitiandi.R;

class ConnectingTask implements Runnable {
    final CallStateListener2 outer;
    ConnectingTask(CallStateListener2 outer){
        this.outer = outer;
    }
    @Override
    public void run() {
        outer.activity.stateText
                .setText(R.string.Are_connected_to_each_other);
    }
}
