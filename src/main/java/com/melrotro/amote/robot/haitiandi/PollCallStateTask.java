/*
 * Background loop that posts RefreshVideoHelperTask to the UI thread every 1.5 seconds while
 * VideoJKActivity.initialCall stays true.
 */
package com.melrotro.amote.robot.haitiandi;

class PollCallStateTask implements Runnable {
    final VideoJKActivity activity;

    PollCallStateTask(VideoJKActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while (activity.initialCall) {
            activity.runOnUiThread(new RefreshVideoHelperTask(this));
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
            }
        }
    }
}
