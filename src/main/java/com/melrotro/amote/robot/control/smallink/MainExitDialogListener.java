/*
 * Dialog button handler that dismisses its stored GenericDialog, finishes MainActivity and starts
 * LoginActivity.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.DialogInterface;
import android.content.Intent;

import com.melrotro.amote.robot.ef.smallink.base.GenericDialog;

/**
 * 跳转到登陆界面
 */
class MainExitDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final GenericDialog dialog;

    MainExitDialogListener(MainActivity activity, GenericDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // this.dialog is the GenericDialog given to the constructor, not the DialogInterface
        // parameter of the same name. The parameter and which are not used.
        this.dialog.dismiss();
        activity.finish();
        // The intent is built from activity.context rather than the activity itself, after finish
        // has already been requested.
        Intent intentLoginActivity = new Intent(activity.context, LoginActivity.class);
        activity.startActivity(intentLoginActivity);
    }
}
