/*
 * Closes the failure dialog built by ShowFailureDialogRunnable.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.DialogInterface;

import com.melrotro.amote.robot.haitiandi.base.GenericDialog;

class DialogDismissListener implements  DialogInterface.OnClickListener {
	
	final ShowFailureDialogRunnable owner;
	final GenericDialog dialog;

	DialogDismissListener(ShowFailureDialogRunnable dialogRunnable, GenericDialog dialog) {
		this.owner = dialogRunnable;
		this.dialog = dialog;
	}	
	
	/**
	 * Dismisses the dialog given at construction, whichever button index is reported.
	 */
	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		dialog.dismiss();
	}
}
