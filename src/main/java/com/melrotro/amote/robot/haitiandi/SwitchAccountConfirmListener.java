/*
 * Confirm handler for the switch-account dialog. It dismisses the dialog, finishes MainActivity
 * and starts LoginActivity from the activity's stored context.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.DialogInterface;
import android.content.Intent;

import com.melrotro.amote.robot.haitiandi.base.GenericDialog;

class SwitchAccountConfirmListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	final GenericDialog dialog;

	SwitchAccountConfirmListener(MainActivity paramMainActivity, GenericDialog paramGenericDialog) {
		this.activity = paramMainActivity;
		this.dialog = paramGenericDialog;
	}

	public void onClick(DialogInterface dialog, int which) {
		this.dialog.dismiss();
		// Finishing first keeps the main screen off the back stack, so Back from the login screen
		// does not return to it.
		this.activity.finish();
		this.activity.startActivity(new Intent(this.activity.context, LoginActivity.class));
	}
}
