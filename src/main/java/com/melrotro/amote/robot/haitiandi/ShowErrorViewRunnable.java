/*
 * Shows the error view with the given message and hides the list and loading views, leaving only
 * that one of the three visible.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class ShowErrorViewRunnable implements Runnable {
    final SecondActivity activity;
    final String text;

    ShowErrorViewRunnable(SecondActivity secondActivity, String text) {
        this.activity = secondActivity;
        this.text = text;
    }

    @Override
    public void run() {
        activity.errorView.setVisibility(View.VISIBLE);
        activity.recyclerView.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.GONE);
        activity.errorText.setText(text);
    }
}
