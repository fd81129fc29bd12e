/*
 * Shows a short toast reading VOICE_RESUME on the application context when the call reports that
 * voice has resumed.
 */
package com.melrotro.amote.robot.control.smallink;

import android.widget.Toast;

class VoiceResumeUiRunnable implements Runnable {
    final VoiceCallStateListener owner;

    VoiceResumeUiRunnable(final VoiceCallStateListener owner) {
        this.owner = owner;
    }


    @Override
    public void run() {
        Toast.makeText(owner.activity.getApplicationContext(), "VOICE_RESUME", Toast.LENGTH_SHORT).show();
    }
}
