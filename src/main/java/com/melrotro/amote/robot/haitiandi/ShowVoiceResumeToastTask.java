/*
 * For VOICE_RESUME, shows a short toast reading VOICE_RESUME on the UI thread, built with the
 * application context rather than the activity.
 */
package com.melrotro.amote.robot.haitiandi;

import android.widget.Toast;

class ShowVoiceResumeToastTask implements Runnable {
    final VoiceCallStateListener listener;

    ShowVoiceResumeToastTask(VoiceCallStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Toast.makeText(listener.activity.getApplicationContext(), "VOICE_RESUME", Toast.LENGTH_SHORT).show();
    }
}
