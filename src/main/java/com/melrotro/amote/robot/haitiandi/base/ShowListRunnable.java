/*
 * UI-thread task that shows the list of a BaseResActivity and hides its loading and error views;
 * all three views must be set.
 */
package com.melrotro.amote.robot.haitiandi.base;

import android.view.View;

class ShowListRunnable implements Runnable {
    final BaseResActivity activity;

    ShowListRunnable(BaseResActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.setVisibility(View.VISIBLE);
        activity.loadingView.setVisibility(View.GONE);
        activity.errorView.setVisibility(View.GONE);
    }
}
