/*
 * Retry button on PlayActivity. It switches to the empty view and then requests the content list
 * again, in that order.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class PlayRestartClickListener implements View.OnClickListener {
    final PlayActivity activity;

    PlayRestartClickListener(PlayActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        activity.showEmptyView();
        activity.requestContentList();
    }
}
