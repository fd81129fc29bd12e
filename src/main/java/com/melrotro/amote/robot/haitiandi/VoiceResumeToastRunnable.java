/*
 * Shows a short toast reading VOICE_RESUME when the call reports that state; 0 is
 * Toast.LENGTH_SHORT.
 */
package com.melrotro.amote.robot.haitiandi;

import android.widget.Toast;

class VoiceResumeToastRunnable implements Runnable {
    final CallStateListener listener;

    VoiceResumeToastRunnable(CallStateListener callStateListener) {
        this.listener = callStateListener;
    }

    @Override
    public void run() {
        Toast.makeText(this.listener.activity.getApplicationContext(), "VOICE_RESUME", 0).show();
    }
}
