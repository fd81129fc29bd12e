/*
 * On any message, this handler hides the list and loading views and shows the error view with the
 * text given at construction. BaseResActivity.showError sends it one delayed message. It runs on
 * the looper of the thread that created it.
 */
package com.melrotro.amote.robot.haitiandi.base;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ShowErrorHandler extends Handler {
    final BaseResActivity activity;
    final String message;

    ShowErrorHandler(BaseResActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.listView.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.GONE);
        activity.errorView.setVisibility(View.VISIBLE);
        activity.errorText.setText(message);
    }
}
