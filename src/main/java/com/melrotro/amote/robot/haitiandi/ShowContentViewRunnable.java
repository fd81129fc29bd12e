/*
 * Shows the category list and hides the loading and error views with GONE, so they take no space;
 * one of the three stays visible.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class ShowContentViewRunnable implements Runnable {
    final SecondActivity activity;

    ShowContentViewRunnable(SecondActivity secondActivity) {
        this.activity = secondActivity;
    }

    @Override
    public void run() {
        activity.recyclerView.setVisibility(View.VISIBLE);
        activity.loadingView.setVisibility(View.GONE);
        activity.errorView.setVisibility(View.GONE);
    }
}
