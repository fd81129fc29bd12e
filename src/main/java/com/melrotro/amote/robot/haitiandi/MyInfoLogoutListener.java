/*
 * Confirms logout from the profile screen. It dismisses the dialog, logs out through ChatHelper,
 * finishes the profile screen and starts LoginActivity.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.DialogInterface;
import android.content.Intent;

import com.melrotro.amote.robot.haitiandi.base.GenericDialog;

class MyInfoLogoutListener implements DialogInterface.OnClickListener {
	final MyInfoActivity activity;
	final GenericDialog dialog;

	MyInfoLogoutListener(MyInfoActivity paramMyInfoActivity, GenericDialog paramGenericDialog) {
		this.activity = paramMyInfoActivity;
		this.dialog = paramGenericDialog;
	}

	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		this.dialog.dismiss();
		ChatHelper.getInstance().logout2(true, null);
		this.activity.finish();
		Intent localIntent = new Intent(this.activity, LoginActivity.class);
		// NEW_TASK with CLEAR_TASK removes every activity in the task before LoginActivity starts.
		// As a result, Back cannot reach screens from the session that was logged out.
		localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		this.activity.startActivity(localIntent);
	}
}
