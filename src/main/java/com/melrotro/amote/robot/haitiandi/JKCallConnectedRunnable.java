/*
 * Runs on the UI thread once a VideoJKActivity call is accepted. It stops the sound on streamId,
 * sets up mute and speaker, starts the timer from zero, shows the in-call text, sets endReason to
 * NORMAL and starts the worker.
 */
package com.melrotro.amote.robot.haitiandi;

import android.os.SystemClock;
import android.view.View;

class JKCallConnectedRunnable implements Runnable {
    final JKCallStateListener listener;

    JKCallConnectedRunnable(JKCallStateListener jKCallStateListener) {
        this.listener = jKCallStateListener;
    }

    @Override
    public void run() {
        // An exception from stopping the sound is swallowed, so setup continues.
        try {
            if (this.listener.activity.soundPool != null) {
                this.listener.activity.soundPool.stop(this.listener.activity.streamId);
            }
        } catch (Exception e) {
        }
        this.listener.activity.toggleMute();
        this.listener.activity.enableSpeakerphone();
        this.listener.activity.handsfreeIcon.setImageResource(R.drawable.icon_speaker_on);
        // speakerOn is set true immediately before toggleSpeaker runs, so that method sees it as
        // true; keep this order.
        this.listener.activity.speakerOn = true;
        this.listener.activity.toggleSpeaker();
        this.listener.activity.timer.setVisibility(View.VISIBLE);
        // A base of the current elapsed time starts the timer at zero.
        this.listener.activity.timer.setBase(SystemClock.elapsedRealtime());
        this.listener.activity.timer.start();
        this.listener.activity.nickText.setVisibility(View.INVISIBLE);
        this.listener.activity.callStateText.setText(R.string.In_the_call);
        this.listener.activity.endReason = CallStatus.NORMAL;
        // The worker starts last, after endReason has become NORMAL.
        this.listener.activity.startWorker();
    }
}
