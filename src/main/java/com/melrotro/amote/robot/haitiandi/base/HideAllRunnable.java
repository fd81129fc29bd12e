/*
 * UI-thread task that hides the list, loading and error views of a BaseResActivity together; all
 * three views must already be set.
 */
package com.melrotro.amote.robot.haitiandi.base;

import android.view.View;

class HideAllRunnable implements Runnable {
    final BaseResActivity activity;

    HideAllRunnable(BaseResActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.GONE);
        activity.errorView.setVisibility(View.GONE);
    }
}
