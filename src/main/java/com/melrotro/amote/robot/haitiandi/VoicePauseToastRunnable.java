/*
 * Shows a short toast reading VOICE_PAUSE when the call reports that state; 0 is
 * Toast.LENGTH_SHORT.
 */
package com.melrotro.amote.robot.haitiandi;

import android.widget.Toast;

class VoicePauseToastRunnable implements Runnable {
    final CallStateListener listener;

    VoicePauseToastRunnable(CallStateListener callStateListener) {
        this.listener = callStateListener;
    }

    @Override
    public void run() {
        Toast.makeText(this.listener.activity.getApplicationContext(), "VOICE_PAUSE", 0).show();
    }
}
