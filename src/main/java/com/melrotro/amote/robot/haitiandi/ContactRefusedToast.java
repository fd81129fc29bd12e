package com.melrotro.amote.robot.haitiandi;

import android.widget.Toast;

/**
 * Posted to helper.handler, so the toast runs on that handler's thread using helper.appContext.
 */
class ContactRefusedToast implements Runnable {
    final ContactListener listener;
    final String username;

    ContactRefusedToast(ContactListener listener, String username) {
        this.listener = listener;
        this.username = username;
    }

    @Override
    public void run() {
        String st5 = "\"" + username + "\" 拒绝了你的好友请求!";
        Toast.makeText(listener.helper.appContext, st5, Toast.LENGTH_LONG).show();

    }
}
