/*
 * Shows a short toast reading VOICE_PAUSE on the application context when the call reports that
 * voice is paused.
 */
package com.melrotro.amote.robot.control.smallink;

import android.widget.Toast;

class VoicePauseUiRunnable implements Runnable {
    final VoiceCallStateListener owner;

    VoicePauseUiRunnable(final VoiceCallStateListener owner) {
        this.owner = owner;
    }


    @Override
    public void run() {
        Toast.makeText(owner.activity.getApplicationContext(), "VOICE_PAUSE", Toast.LENGTH_SHORT).show();

    }
}
