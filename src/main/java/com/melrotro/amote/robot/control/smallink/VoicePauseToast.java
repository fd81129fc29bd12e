/*
 * Shows a short "VOICE_PAUSE" toast for CallStateListener, built from the application context
 * rather than from the activity.
 */
package com.melrotro.amote.robot.control.smallink;

import android.widget.Toast;

class VoicePauseToast implements Runnable {
    final CallStateListener ui;
    VoicePauseToast(CallStateListener ui) {
        this.ui = ui;
    }

    @Override
    public void run() {
        Toast.makeText(ui.activity.getApplicationContext(), "VOICE_PAUSE", Toast.LENGTH_SHORT).show();
    }
}
