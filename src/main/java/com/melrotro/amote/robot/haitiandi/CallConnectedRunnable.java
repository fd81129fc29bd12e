/*
 * Runs on the UI thread once a call is accepted. It stops the sound on streamId, turns on the
 * speakerphone, starts the chronometer from zero and enables mute.
 */
package com.melrotro.amote.robot.haitiandi;

import android.os.SystemClock;
import android.view.View;

class CallConnectedRunnable implements Runnable {
    final CallStateListener listener;

    CallConnectedRunnable(CallStateListener callStateListener) {
        this.listener = callStateListener;
    }

    @Override
    public void run() {
        // Any exception from stopping the sound is swallowed, so the rest of the setup still runs.
        try {
            if (this.listener.activity.soundPool != null) {
                this.listener.activity.soundPool.stop(this.listener.activity.streamId);
            }
        } catch (Exception e) {
        }
        this.listener.activity.enableSpeakerphone();
        this.listener.activity.isSpeakerOn = true;
        this.listener.activity.isVideoPaused = true;
        this.listener.activity.chronometer.setVisibility(View.VISIBLE);
        // A base of the current elapsed time makes the chronometer count up from 00:00.
        this.listener.activity.chronometer.setBase(SystemClock.elapsedRealtime());
        this.listener.activity.chronometer.start();
        this.listener.activity.nickText.setVisibility(View.INVISIBLE);
        this.listener.activity.callStateText.setText(R.string.In_the_call);
        // CallErrorRunnable reads this later: an outgoing call that ends unanswered with NORMAL
        // shows the hang_up text instead of becoming CANCED.
        this.listener.activity.endReason = CallStatus.NORMAL;
        this.listener.activity.muteButton.setEnabled(true);
    }
}
