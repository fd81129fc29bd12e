/*
 * Sends a contact request for the given username through Hyphenate's contact manager, with a fixed
 * reason text. It then posts a success or failure toast task back to AddContactActivity's UI
 * thread.
 */
package com.melrotro.amote.robot.control.smallink;

import com.melrotro.amote.robot.ef.smallink.util.Logger;
import com.hyphenate.chat.EMClient;

class AddContactRunnable implements Runnable {
    final AddContactActivity activity;
    final String contact;

    AddContactRunnable(AddContactActivity activity, String contact) {
        this.activity = activity;
        this.contact = contact;
    }

    @Override
    public void run() {
        try {
            // Any exception from this call lands in the catch below, so exactly one of the two UI
            // tasks is posted.
            EMClient.getInstance().contactManager().addContact(contact, "请求关联");
            // The result is shown through runOnUiThread because run may be executing on a worker
            // thread.
            activity.runOnUiThread(new RequestedToastRunnable(this));
        } catch (Exception e) {
            Logger.error("Exception=" + e.getMessage());
            activity.runOnUiThread(new RequestFailedTask(this));
        }
    }
}
