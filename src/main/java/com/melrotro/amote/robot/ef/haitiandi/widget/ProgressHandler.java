/*
 * Drives the controller on the main thread. FADE_OUT hides it. SHOW_PROGRESS refreshes the times
 * and seek bar and queues itself again only while the condition below holds, so the loop stops by
 * itself once playback pauses, the controller hides or a drag begins.
 */
package com.melrotro.amote.robot.ef.haitiandi.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ProgressHandler extends Handler {
    static final int FADE_OUT = 1;
    static final int SHOW_PROGRESS = 2;
    final VideoControllerView controller;

    ProgressHandler(VideoControllerView controller) {
        super(Looper.getMainLooper());
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == FADE_OUT) {
            controller.hide();
        } else if (msg.what == SHOW_PROGRESS) {
            int position = controller.refresh();
            // While shown and playing, the times follow the player, updated on each whole second.
            if (!controller.dragging && controller.isShowing() && controller.player != null
                    && controller.player.isPlaying()) {
                // The delay lines the next tick up with the next whole second: at position 12345
                // ms the delay is 1000 - 345 = 655 ms.
                sendEmptyMessageDelayed(SHOW_PROGRESS, 1000 - (position % 1000));
            }
        }
    }
}
