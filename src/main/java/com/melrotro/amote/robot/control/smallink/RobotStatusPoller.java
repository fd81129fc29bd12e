/*
 * Loops while the activity's running flag is set, posting a PollTask about every 1.5 seconds;
 * because the loop sleeps, it must run off the UI thread.
 */
package com.melrotro.amote.robot.control.smallink;

class RobotStatusPoller implements Runnable {
    final VideoJKActivity activity;
    RobotStatusPoller(VideoJKActivity activity){

        this.activity = activity;
    }
    @Override
    public void run() {
        while (activity.running) {
            activity.runOnUiThread(new PollTask(this));
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
            }
        }
    }
}
