/*
 * Final step of DisconnectTask, run one second after it: stops the pending sound stream, saves the
 * call record, starts an 800 ms fade-out on the buttons layout and finishes the activity.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class FinishAnimTask implements Runnable {
    final DisconnectTask owner;
    FinishAnimTask(DisconnectTask owner){

        this.owner = owner;
    }
    @Override
    public void run() {
        /**
         * 停止音频的声音
         */
        if (owner.owner.activity.soundPool != null) {
            owner.owner.activity.soundPool
                    .stop(owner.owner.activity.pendingStreamId);
        }

        /**
         * 保存通话记录
         */
        owner.owner.activity.saveCallRecord();
        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(800);
        owner.owner.activity.buttonsLayout.startAnimation(animation);

        owner.owner.activity.finish();
    }
}
