/*
 * For VOICE_PAUSE, shows a short toast with the fixed text VOICE_PAUSE, built with the application
 * context rather than the activity.
 */
package com.melrotro.amote.robot.haitiandi;

import android.widget.Toast;

class ShowVoicePauseToastTask implements Runnable {
    final VoiceCallStateListener listener;

    ShowVoicePauseToastTask(VoiceCallStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Toast.makeText(listener.activity.getApplicationContext(), "VOICE_PAUSE", Toast.LENGTH_SHORT).show();
    }
}
