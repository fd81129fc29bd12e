/*
 * Updates the voice call screen on the UI thread once the call is accepted. It stops any pending
 * sound, prepares audio only when this side did not place the call, starts and shows the call
 * timer, enables the action button, shows the in-call status and sets the call state to normal.
 */
package com.melrotro.amote.robot.control.smallink;

import android.os.SystemClock;
import android.view.View;

import com.melrotro.amote.robot.haitiandi.R;

class AcceptedUiRunnable implements Runnable {
    final VoiceCallStateListener owner;

    AcceptedUiRunnable(final VoiceCallStateListener owner) {
        this.owner = owner;
    }


    @Override
    public void run() {
        try {
            if (owner.activity.soundPool != null) {
                owner.activity.soundPool.stop(owner.activity.pendingStreamId);
            }
        } catch (Exception e) {
        }
        if (!owner.activity.isCaller)
            owner.activity.prepareAudio();
        owner.activity.callTimer.setVisibility(View.VISIBLE);
        // Setting the base to the current elapsed time just before start makes the timer count up
        // from 00:00.
        owner.activity.callTimer.setBase(SystemClock.elapsedRealtime());
        owner.activity.actionButton.setEnabled(true);
        owner.activity.callTimer.start();
        String st4 = owner.activity.getResources().getString(R.string.In_the_call);
        owner.activity.statusText.setText(st4);
        owner.activity.callState = CallStatus.NORMAL;
    }
}
