/*
 * Runs on AddContactActivity's handler and closes that activity after dismissing its loading
 * dialog. Message 65537 first opens MainActivity, 65538 just finishes, and any other what value
 * does nothing.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class ContactHandler extends Handler {
    final AddContactActivity activity;

    ContactHandler(AddContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 65537:
                if (activity.loadingDialog != null) {
                    activity.loadingDialog.dismiss();
                }
                // MainActivity is started before finish so the new screen takes this one's place.
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                break;
            case 65538:
                if (activity.loadingDialog != null) {
                    activity.loadingDialog.dismiss();
                }
                activity.finish();
                break;
        }
    }
}
