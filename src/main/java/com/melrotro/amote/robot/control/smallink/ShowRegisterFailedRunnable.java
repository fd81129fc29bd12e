/*
 * Builds and shows a GenericDialog titled Registration_failed that shows the given message.
 * Touches outside it don't close it. Its i_know positive button dismisses it through
 * RegisterFailedDismissListener.
 */
package com.melrotro.amote.robot.control.smallink;

import com.melrotro.amote.robot.ef.smallink.base.GenericDialog;
import com.melrotro.amote.robot.haitiandi.R;

class ShowRegisterFailedRunnable implements Runnable {
	final RegisterActivity activity;
	final String message;

	ShowRegisterFailedRunnable(RegisterActivity registerActivity, String s) {
		activity = registerActivity;
		message = s;
	}

	@Override
	public void run() {
		GenericDialog genericdialog = new GenericDialog(activity);
		genericdialog.setTitle(activity
				.getString(R.string.Registration_failed));
		genericdialog.setMessage(message);
		genericdialog.setCanceledOnTouchOutside(false);
		genericdialog.setPositiveButton(activity
				.getString(R.string.i_know),
				new RegisterFailedDismissListener(this, genericdialog));
		genericdialog.show();
	}
}
