/*
 * UI-thread task that shows only the loading view of a BaseResActivity and hides its list and
 * error views; all three must be set.
 */
package com.melrotro.amote.robot.haitiandi.base;

import android.view.View;

class ShowLoadingRunnable implements Runnable {
    final BaseResActivity activity;

    ShowLoadingRunnable(BaseResActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.errorView.setVisibility(View.GONE);
    }
}
