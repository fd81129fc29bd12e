/*
 * Shows a short "VIDEO_PAUSE" toast for CallStateListener, built from the application context
 * rather than from the activity.
 */
package com.melrotro.amote.robot.control.smallink;

import android.widget.Toast;

class VideoPauseToast implements Runnable {
    final CallStateListener ui;
    VideoPauseToast(CallStateListener ui) {
        this.ui = ui;
    }

    @Override
    public void run() {
        Toast.makeText(ui.activity.getApplicationContext(), "VIDEO_PAUSE", Toast.LENGTH_SHORT).show();
    }
}
