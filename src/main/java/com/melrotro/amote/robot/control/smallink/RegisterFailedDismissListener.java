/*
 * Positive-button handler for the registration-failed dialog: a click dismisses the GenericDialog
 * it was built with, and it ignores the DialogInterface and the button index passed in.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.DialogInterface;

import com.melrotro.amote.robot.ef.smallink.base.GenericDialog;

class RegisterFailedDismissListener implements android.content.DialogInterface.OnClickListener {
	final GenericDialog dialog;
	final ShowRegisterFailedRunnable outer;

	RegisterFailedDismissListener(ShowRegisterFailedRunnable showregisterfailedrunnable, GenericDialog genericdialog) {
		outer = showregisterfailedrunnable;
		dialog = genericdialog;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		dialog.dismiss();
	}
}
