/*
 * Shows a registration failure dialog with the given message and a single acknowledge button.
 */
package com.melrotro.amote.robot.haitiandi;

import com.melrotro.amote.robot.haitiandi.base.GenericDialog;

class ShowFailureDialogRunnable implements Runnable {
	
	final RegisterActivity activity ;
	
	final String message;

	ShowFailureDialogRunnable(RegisterActivity registerActivity, String message) {
		this.activity = registerActivity;
		this.message = message;
	}	
	
	@Override
	public void run() {
		GenericDialog dialog = new GenericDialog(activity);
		dialog.setTitle(activity.getString(R.string.Registration_failed));

		dialog.setMessage(message);
		// Touches outside the dialog are ignored, so it can only be closed through its button.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setButton1(activity.getString(R.string.i_know),
				new DialogDismissListener( this, dialog));

		dialog.show();
	} 
}
