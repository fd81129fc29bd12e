/*
 * Cancel handler for a GenericDialog: a click dismisses the dialog given at construction and does
 * nothing else.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.DialogInterface;

import com.melrotro.amote.robot.ef.smallink.base.GenericDialog;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final EditRobotActivity activity;
	final GenericDialog dialog;
	
	DismissDialogListener(EditRobotActivity activity, GenericDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.dialog.dismiss();
	}
}
