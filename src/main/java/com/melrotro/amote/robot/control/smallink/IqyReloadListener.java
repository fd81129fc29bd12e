/*
 * Retry handler for IQYActivity: it shows the empty view, then starts loadMediaList again.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class IqyReloadListener implements View.OnClickListener {
    final IQYActivity activity;

    IqyReloadListener(IQYActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showEmptyView();
        activity.loadMediaList();
    }
}
