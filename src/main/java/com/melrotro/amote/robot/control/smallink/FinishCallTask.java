/*
 * Final step of CallErrorTask, posted one second after it: stops the pending sound stream, saves
 * the call record, starts an 800 ms fade-out on the root layout and finishes the activity.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class FinishCallTask implements Runnable {
    final CallErrorTask outer;
    FinishCallTask(CallErrorTask outer){

        this.outer = outer;
    }

    @Override
    public void run() {
        if (outer.owner.activity.soundPool != null) {
            outer.owner.activity.soundPool.stop(outer.owner.activity.pendingStreamId);
        }
        outer.owner.activity.saveCallRecord();
        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(800);
        outer.owner.activity.rootLayout.startAnimation(animation);
        outer.owner.activity.finish();
    }
}
