/*
 * Dialog button handler that only closes the GenericDialog given at construction; the activity
 * reference and the DialogInterface passed to onClick are not used.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.DialogInterface;

import com.melrotro.amote.robot.haitiandi.base.GenericDialog;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final EditRobotActivity activity;
    final GenericDialog dialog;

    DismissDialogListener(EditRobotActivity activity, GenericDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog1, int which) {
        dialog.dismiss();
    }
}
