/*
 * Confirm handler of the delete dialog. It asks the activity to delete the user id given at
 * construction, then dismisses the GenericDialog it was built with rather than the DialogInterface
 * passed in.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.DialogInterface;

import com.melrotro.amote.robot.ef.smallink.base.GenericDialog;

class DeleteConfirmListener  implements DialogInterface.OnClickListener{
	final EditRobotActivity activity;
	final String userId;
	final GenericDialog dialog;
	
	DeleteConfirmListener(EditRobotActivity activity, String userId, GenericDialog dialog) {
		this.activity = activity;
		this.userId = userId;
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.deleteContact(userId);
		this.dialog.dismiss();
	}	
}
