/*
 * Dialog button listener for the profile screen. It only dismisses the GenericDialog given at
 * construction and leaves the user on the same screen.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.DialogInterface;

import com.melrotro.amote.robot.haitiandi.base.GenericDialog;

class MyInfoDismissListener implements DialogInterface.OnClickListener {
	final MyInfoActivity activity;
	final GenericDialog dialog;

	MyInfoDismissListener(MyInfoActivity paramMyInfoActivity, GenericDialog paramGenericDialog) {
		this.activity = paramMyInfoActivity;
		this.dialog = paramGenericDialog;
	}

	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		this.dialog.dismiss();
	}
}
