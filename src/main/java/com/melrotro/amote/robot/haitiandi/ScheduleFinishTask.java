/*
 * Runs after the 1000 ms delay set by CallDisconnectTask and hands FinishCallTask to the UI thread
 * through runOnUiThread.
 */
package com.melrotro.amote.robot.haitiandi;

class ScheduleFinishTask implements Runnable {
    final CallDisconnectTask task;

    ScheduleFinishTask(CallDisconnectTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.listener.activity.runOnUiThread(new FinishCallTask(this));
    }
}
