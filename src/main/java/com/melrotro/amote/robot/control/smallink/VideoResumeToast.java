/*
 * Shows a short "VIDEO_RESUME" toast for CallStateListener, built from the application context
 * rather than from the activity.
 */
package com.melrotro.amote.robot.control.smallink;

import android.widget.Toast;

class VideoResumeToast implements Runnable {
    final CallStateListener ui;
    VideoResumeToast(CallStateListener ui) {
        this.ui = ui;
    }

    @Override
    public void run() {
        Toast.makeText(ui.activity.getApplicationContext(), "VIDEO_RESUME", Toast.LENGTH_SHORT).show();
    }
}
