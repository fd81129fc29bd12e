/*
 * Handler for PlayActivity messages. A message whose what is 65793 refreshes the time labels and
 * then the seek bar, and any other what is ignored.
 */
package com.melrotro.amote.robot.control.smallink;

import android.os.Handler;
import android.os.Message;

class PlayHandler extends Handler {
    final PlayActivity activity;

    PlayHandler(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 65793:
                activity.updateTimeLabels();
                activity.updateSeekBar();
                break;

            default:
                break;

        }
    }
}
