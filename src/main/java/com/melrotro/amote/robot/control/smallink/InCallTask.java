/*
 * Runs on the UI thread once a CallStateListener call is live: stops the pending sound stream,
 * turns on the speakerphone, marks the call answered and connected, starts the timer from zero and
 * enables the hands-free button.
 */
package com.melrotro.amote.robot.control.smallink;

import android.os.SystemClock;
import android.view.View;

import com.melrotro.amote.robot.haitiandi.R;

class InCallTask implements Runnable {
    final CallStateListener ui;
    InCallTask(CallStateListener ui) {
        this.ui = ui;
    }

    @Override
    public void run() {
        try {
            if (ui.activity.soundPool != null) {
                ui.activity.soundPool.stop(ui.activity.pendingStreamId);
            }

        } catch (Exception e) {
        }
        ui.activity.enableSpeakerphone();
        ui.activity.answered = true;
        ui.activity.callConnected = true;
        ui.activity.chronometer.setVisibility(View.VISIBLE);
        ui.activity.chronometer.setBase(SystemClock.elapsedRealtime());
        // 开启通话计时
        ui.activity.chronometer.start();
        ui.activity.ringingView.setVisibility(View.INVISIBLE);
        ui.activity.stateText.setText(R.string.In_the_call);
        // NORMAL here makes CallErrorTask report a later end of an outgoing call as a hang-up
        // rather than as cancelled.
        ui.activity.callState = CallStatus.NORMAL;
        ui.activity.handsfreeButton.setEnabled(true);
    }
}
