/*
 * Posted by BaseActivity.showToast so that the long-duration toast is built on the UI thread, even
 * when showToast is called from another thread.
 */
package com.melrotro.amote.robot.haitiandi.base;

import android.widget.Toast;

class ShowToastRunnable implements Runnable {
    final BaseActivity activity;
    final String message;

    ShowToastRunnable(BaseActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
