/*
 * Shows a short toast reading VIDEO_PAUSE when the call reports that state; 0 is
 * Toast.LENGTH_SHORT.
 */
package com.melrotro.amote.robot.haitiandi;

import android.widget.Toast;

class VideoPauseToastRunnable implements Runnable {
    final CallStateListener listener;

    VideoPauseToastRunnable(CallStateListener callStateListener) {
        this.listener = callStateListener;
    }

    @Override
    public void run() {
        Toast.makeText(this.listener.activity.getApplicationContext(), "VIDEO_PAUSE", 0).show();
    }
}
