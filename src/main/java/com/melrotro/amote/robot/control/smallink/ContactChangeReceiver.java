/*
 * Broadcast receiver for AddContactActivity that reacts to contact-changed and contact-refused
 * broadcasts. When a changed contact matches the account the activity is waiting for, it updates
 * the progress dialog and stores the link between that username and the activity's contact code.
 * It then schedules message 65537 on the activity's handler one second later. A refusal only
 * dismisses the progress dialog.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melrotro.amote.robot.smallink.datadb.ContactStore;
import com.melrotro.amote.robot.ef.smallink.util.Logger;

class ContactChangeReceiver extends BroadcastReceiver {
    final AddContactActivity activity;

    ContactChangeReceiver(final AddContactActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        String username = intent.getStringExtra("username");
        Logger.info("action=" + action + "  username=" + username + " ibaoIp=" + activity.contactCode);
        if (TextUtils.equals(action, "action_contact_changed")) {


            if (TextUtils.equals(activity.contactAccount, username)) {//获取到要关联的ibaoip
                activity.progressDialog3.setMessage("关联成功");


                ContactStore contactStore = new ContactStore(activity);
                // A null or empty contact code is stored as an empty string.
                contactStore.bindContact(username, TextUtils.isEmpty(activity.contactCode) ? "" : activity.contactCode);


                // Removing any queued copy first means that several matching broadcasts within a
                // second leave only one delayed message pending.
                activity.handler.removeMessages(65537);
                activity.handler.sendEmptyMessageDelayed(65537, 1000);
            }
        } else if (TextUtils.equals(action, "action_contact_refused")) {//被拒绝
            if (activity.progressDialog3 != null) {
                activity.progressDialog3.dismiss();
            }
        }
    }
}
