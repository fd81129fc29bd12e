/*
 * Dialog button handler that only closes the GenericDialog it was given and leaves the event list
 * untouched.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.DialogInterface;

import com.melrotro.amote.robot.ef.smallink.base.GenericDialog;

class EventListDismissListener implements DialogInterface.OnClickListener
{
	final EventListActivity activity;
	final GenericDialog dialog;

	EventListDismissListener(EventListActivity activity, GenericDialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// It dismisses the stored GenericDialog, not the DialogInterface argument.
		this.dialog.dismiss();
	}
}
