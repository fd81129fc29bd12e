/*
 * Closes the call screen after a call ends. It stops any sound on streamId, saves the call record,
 * fades the root layout out over 800 ms and finishes the activity.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class FinishCallRunnable implements Runnable {
    final CallErrorRunnable task;

    FinishCallRunnable(CallErrorRunnable callErrorRunnable) {
        this.task = callErrorRunnable;
    }

    @Override
    public void run() {
        if (this.task.listener.activity.soundPool != null) {
            this.task.listener.activity.soundPool.stop(this.task.listener.activity.streamId);
        }
        this.task.listener.activity.saveCallRecord();
        Animation aa = new AlphaAnimation(1.0F, 0.0F);
        aa.setDuration(800);
        this.task.listener.activity.rootLayout.startAnimation(aa);
        // finish is called right after the fade starts, not after it completes.
        this.task.listener.activity.finish();
    }
}
