package com.melrotro.amote.robot.ef.smallink.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Shows the error view with the given text. It runs later on the creating thread's looper, so the
 * fragment's views must still be set.
 */
class ErrorMessageHandler extends Handler {
    final ControlFragment fragment;
    final String message;

    ErrorMessageHandler(ControlFragment controlfragment, String s) {
        super();
        fragment = controlfragment;
        message = s;
    }

    @Override
    public void handleMessage(Message message1) {
        super.handleMessage(message1);
        fragment.statusLayout.setVisibility(View.GONE);
        fragment.footerProgress.setVisibility(View.GONE);
        fragment.recordView.setVisibility(View.VISIBLE);
        fragment.messageText.setText(message);
    }
}
