package com.melrotro.amote.robot.haitiandi;

import android.widget.Toast;

/**
 * Posted to helper.handler, so the toast runs on that handler's thread using helper.appContext.
 */
class ContactAgreedToast implements Runnable {
    final ContactListener listener;
    final String username;

    ContactAgreedToast(ContactListener listener, String username) {
        this.listener = listener;
        this.username = username;
    }

    @Override
    public void run() {
        String st4 = "\"" + username + "\" 同意了你的好友请求!";
        Toast.makeText(listener.helper.appContext, st4, Toast.LENGTH_LONG).show();
    }
}
