/*
 * Button listener for the login-failure dialog. It dismisses the GenericDialog given at
 * construction, not the DialogInterface passed to onClick.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.DialogInterface;

import com.melrotro.amote.robot.haitiandi.base.GenericDialog;

class LoginErrorDismissListener implements DialogInterface.OnClickListener {
	final LoginErrorDialogRunnable runnable;
	final GenericDialog dialog;

	LoginErrorDismissListener(LoginErrorDialogRunnable paramLoginErrorDialogRunnable, GenericDialog paramGenericDialog) {
		this.runnable = paramLoginErrorDialogRunnable;
		this.dialog = paramGenericDialog;
	}

	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		this.dialog.dismiss();
	}
}
