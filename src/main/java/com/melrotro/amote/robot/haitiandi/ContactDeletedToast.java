package com.melrotro.amote.robot.haitiandi;

import android.widget.Toast;

/**
 * Posted to helper.handler, so the toast runs on that handler's thread using helper.appContext.
 */
class ContactDeletedToast implements Runnable {
    final ContactListener listener;
    final String username;

    ContactDeletedToast(ContactListener listener, String username) {
        this.listener = listener;
        this.username = username;
    }

    @Override
    public void run() {
        Toast.makeText(listener.helper.appContext, "你与\"" + username + "\" 解除了关联!", Toast.LENGTH_LONG).show();
    }
}
