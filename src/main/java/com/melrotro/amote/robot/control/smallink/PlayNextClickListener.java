/*
 * Next button on PlayActivity. It calls playNext only once playlist is non-null.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class PlayNextClickListener implements View.OnClickListener {
    final PlayActivity activity;

    PlayNextClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.playlist != null) {
            activity.playNext();
        }
    }
}
