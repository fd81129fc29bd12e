/*
 * Handler that puts PlayActivity into its loading state for any message. It hides listView4 and
 * emptyView, shows loadingView, and writes the title given at construction into errorView;
 * message.what is never examined.
 */
package com.melrotro.amote.robot.control.smallink;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class PlayStatusHandler extends Handler {
    final PlayActivity activity;
    final String title;
    PlayStatusHandler(PlayActivity activity, String title) {
        this.activity =activity;
        this.title=title;
    }
    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        activity.listView4.setVisibility(View.GONE);
        activity.emptyView.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.errorView.setText(title);
    }
}
