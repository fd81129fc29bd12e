/*
 * Last step of ending a voice call, run on the UI thread. It stops any pending sound, saves the
 * call record, starts an 800 ms fade-out on the root layout and finishes the activity.
 */
package com.melrotro.amote.robot.control.smallink;

import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.melrotro.amote.robot.haitiandi.R;

class FinishCallUiRunnable implements Runnable {
    final DelayedFinishRunnable owner;

    FinishCallUiRunnable(final DelayedFinishRunnable owner) {
        this.owner = owner;
    }


    @Override
    public void run() {
        // The call activity is reached through the chain DelayedFinishRunnable,
        // DisconnectedUiRunnable, VoiceCallStateListener.
        if (owner.owner.owner.activity.soundPool != null)
            owner.owner.owner.activity.soundPool.stop(owner.owner.owner.activity.pendingStreamId);
        Log.d("AAA", "CALL DISCONNETED");
        owner.owner.owner.activity.saveCallRecord();
        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(800);
        owner.owner.owner.activity.findViewById(R.id.root_layout).startAnimation(animation);
        owner.owner.owner.activity.finish();
    }
}
