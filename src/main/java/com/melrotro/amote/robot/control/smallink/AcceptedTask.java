/*
 * Runs on the UI thread when CallStateListener2 sees the call accepted: it silences the pending
 * sound stream, sets up audio routing and the hands-free state, starts the call timer from zero,
 * marks callState NORMAL and then starts the activity's worker.
 */
package com.melrotro.amote.robot.control.smallink;

import android.os.SystemClock;
import android.view.View;

import com.melrotro.amote.robot.haitiandi.R;

class AcceptedTask implements Runnable {
    final CallStateListener2 outer;
    AcceptedTask(CallStateListener2 outer){
        this.outer = outer;
    }

    @Override
    public void run() {
        // Stopping the stream is wrapped so that any failure there still lets the call setup below
        // run.
        try {
            if (outer.activity.soundPool != null) {
                outer.activity.soundPool.stop(outer.activity.pendingStreamId);
            }
        } catch (Exception e) {
        }
        outer.activity.toggleMute();
        outer.activity.enableSpeakerphone();

        outer.activity.handsfreeIcon
                .setImageResource(R.drawable.icon_res);
        outer.activity.handsfreeOn = true;
        outer.activity.toggleHandsfree();
        outer.activity.chronometer.setVisibility(View.VISIBLE);
        outer.activity.chronometer.setBase(SystemClock.elapsedRealtime());
        // 开启通话计时
        outer.activity.chronometer.start();
        outer.activity.nickText.setVisibility(View.INVISIBLE);
        outer.activity.stateText.setText(R.string.In_the_call);
        outer.activity.callState = CallStatus.NORMAL;
        outer.activity.startWorker();
    }
}
