/*
 * Confirm button of the logout dialog. It dismisses the dialog, logs out through
 * ChatHelper.logout3, finishes MyInfoActivity and opens LoginActivity in a new task.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.DialogInterface;
import android.content.Intent;

import com.melrotro.amote.robot.ef.smallink.base.GenericDialog;

/**
 * 点击退出
 */
class MyInfoLogoutListener implements DialogInterface.OnClickListener {
    final GenericDialog dialog;
    final MyInfoActivity activity;

    MyInfoLogoutListener(MyInfoActivity activity, GenericDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.dismiss();
        // A null callback is passed, so nothing here reacts to the outcome of the logout before
        // the screen changes.
        ChatHelper.getInstance().logout3(true, null);
        activity.finish();
        Intent intent = new Intent(activity, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK wipes the existing back stack, so back from the login
        // screen cannot return to screens from the signed-in session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
