/*
 * Confirm handler for a MainActivity dialog. It dismisses the dialog, finishes the main screen and
 * starts LoginActivity from the activity's stored context.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.DialogInterface;
import android.content.Intent;

import com.melrotro.amote.robot.haitiandi.base.GenericDialog;

class MainLogoutConfirmListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	final GenericDialog dialog;

	MainLogoutConfirmListener(MainActivity paramMainActivity, GenericDialog paramGenericDialog) {
		this.activity = paramMainActivity;
		this.dialog = paramGenericDialog;
	}

	public void onClick(DialogInterface dialog, int which) {
		this.dialog.dismiss();
		// Finishing the main screen first keeps it off the back stack, so Back from the login
		// screen does not return to it.
		this.activity.finish();
		this.activity.startActivity(new Intent(this.activity.context, LoginActivity.class));
	}
}
