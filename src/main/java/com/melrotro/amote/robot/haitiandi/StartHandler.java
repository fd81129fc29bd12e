/*
 * A Handler bound to StartActivity that adds no handling of its own; every message goes straight
 * to the base Handler.
 */
package com.melrotro.amote.robot.haitiandi;

import android.os.Handler;
import android.os.Message;

class StartHandler extends Handler {
    final StartActivity activity;

    StartHandler(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
    }
}
