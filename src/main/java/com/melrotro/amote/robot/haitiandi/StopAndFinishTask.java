/*
 * Ends the activity reached through JKCallErrorRunnable's listener. It stops streamId on the sound
 * pool when one exists, saves the call record, starts an 800 ms fade-out of the root layout and
 * then finishes the activity.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class StopAndFinishTask implements Runnable {
    final JKCallErrorRunnable owner;

    StopAndFinishTask(JKCallErrorRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.listener.activity.soundPool != null) {
            owner.listener.activity.soundPool.stop(owner.listener.activity.streamId);
        }
        owner.listener.activity.saveCallRecord();
        // The fade runs from full opacity to transparent, and finish is called right after it
        // starts without waiting for it to end.
        Animation animation1 = new AlphaAnimation(1.0f, 0.0f);
        animation1.setDuration(800);
        owner.listener.activity.rootLayout.startAnimation(animation1);
        owner.listener.activity.finish();
    }
}
