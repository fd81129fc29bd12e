/*
 * Dialog button handler that dismisses its stored GenericDialog, finishes MainActivity and opens
 * LoginActivity.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.DialogInterface;
import android.content.Intent;

import com.melrotro.amote.robot.ef.smallink.base.GenericDialog;

class MainExitListener implements DialogInterface.OnClickListener {
    final GenericDialog dialog;
    final MainActivity activity;

    MainExitListener(MainActivity activity, GenericDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The stored GenericDialog is dismissed, not the DialogInterface argument. The argument
        // and which are ignored.
        this.dialog.dismiss();
        activity.finish();

        Intent intentAboutUs = new Intent(activity.context, LoginActivity.class);
        activity.startActivity(intentAboutUs);
    }
}
