/*
 * Shows only the loading view and hides the list and error views with GONE, matching the content
 * and error runnables.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class ShowLoadingViewRunnable implements Runnable {
    final SecondActivity activity;

    ShowLoadingViewRunnable(SecondActivity secondActivity) {
        this.activity = secondActivity;
    }

    @Override
    public void run() {
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.recyclerView.setVisibility(View.GONE);
        activity.errorView.setVisibility(View.GONE);
    }
}
