/*
 * Main-thread handler for the video view: a message with what 101 shows the view's media
 * controller, and any other message is ignored.
 */
package com.melrotro.amote.robot.ef.haitiandi.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ControllerHandler extends Handler {
    final VideoViewa view;

    ControllerHandler(VideoViewa view) {
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        // 101: show the controller, sent delayed by toggleController
        if (msg.what == 101) {
            view.mediaController.show();
        }
    }
}
