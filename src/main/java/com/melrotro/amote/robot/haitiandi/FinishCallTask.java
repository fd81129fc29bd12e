/*
 * Last step of the disconnect chain, run on the UI thread: stops streamId on the soundPool, calls
 * saveCallRecord, starts an 800 ms fade-out on root_layout and finishes the activity.
 */
package com.melrotro.amote.robot.haitiandi;

import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class FinishCallTask implements Runnable {
    final ScheduleFinishTask task;

    FinishCallTask(ScheduleFinishTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // soundPool may be null, so it is checked before stopping streamId.
        if (task.task.listener.activity.soundPool != null)
        {
            task.task.listener.activity.soundPool.stop(task.task.listener.activity.streamId);
        }
        Log.d("AAA", "CALL DISCONNETED");
        task.task.listener.activity.saveCallRecord();
        Animation animation = new AlphaAnimation(1.0F, 0.0F);
        animation.setDuration(800);
        task.task.listener.activity.findViewById(R.id.root_layout).startAnimation(animation);
        task.task.listener.activity.finish();
    }
}
