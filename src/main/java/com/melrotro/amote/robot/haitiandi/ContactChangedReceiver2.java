/*
 * Listens for contact broadcasts on behalf of AddContactActivity and reads and writes that
 * activity's fields directly. A contact-changed broadcast for the account the activity is waiting
 * on updates the dialog message. It also stores the activity's token through UserDao.updataIp and
 * schedules message 65537 on the activity's handler one second later. A refused broadcast only
 * dismisses the dialog.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melrotro.amote.robot.ef.haitiandi.datadb.UserDao;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

class ContactChangedReceiver2 extends BroadcastReceiver {
    final AddContactActivity activity;

    ContactChangedReceiver2(AddContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String account = intent.getStringExtra("username");
        Logger.info("action=" + action + "  username=" + account + " ibaoIp=" + activity.token);
        if (TextUtils.equals(action, "action_contact_changed")) {
            // Broadcasts naming any other account are ignored, so only the pending account leads
            // to the database write and the delayed message.
            if (TextUtils.equals(activity.account, account)) {
                activity.loadingDialog.setMessage("关联成功");
                // A null or empty token is stored as an empty string.
                new UserDao(activity).updataIp(account, TextUtils.isEmpty(activity.token) ? "" : activity.token);
                // Removing any pending 65537 first leaves at most one queued, so repeated
                // broadcasts restart the one-second delay instead of stacking messages.
                activity.handler.removeMessages(65537);
                activity.handler.sendEmptyMessageDelayed(65537, 1000);
            }
        } else if (TextUtils.equals(action, "action_contact_refused")) {
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss();
            }
        }
    }
}
