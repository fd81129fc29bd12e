/*
 * Builds and shows a login-failure dialog with the given message and a single acknowledge button.
 * It creates and shows a dialog, so it must run on the UI thread.
 */
package com.melrotro.amote.robot.haitiandi;

import com.melrotro.amote.robot.haitiandi.base.GenericDialog;

class LoginErrorDialogRunnable implements Runnable {
	final LoginActivity activity;
	final String message;

	LoginErrorDialogRunnable(LoginActivity paramLoginActivity, String paramString) {
		this.activity = paramLoginActivity;
		this.message = paramString;
	}

	public void run() {
		GenericDialog dialog = new GenericDialog(this.activity);
		dialog.setTitle(this.activity.getString(R.string.ERROR_EXCEPTION_LOGING_FAILED));
		dialog.setMessage(this.message);
		// A touch outside the dialog does not close it. The user has to press the button, whose
		// listener dismisses the dialog.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setButton1(this.activity.getString(R.string.i_know), new LoginErrorDismissListener(this, dialog));
		dialog.show();
	}
}
