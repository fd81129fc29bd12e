/*
 * Runnable for a successful event save. It closes the progress dialog, shows the saved toast, and
 * then finishes EventEditActivity.
 */
package com.melrotro.amote.robot.control.smallink;

import com.melrotro.amote.robot.haitiandi.R;

class EventEditSavedTask implements Runnable
{
	final EventEditActivity activity;

	EventEditSavedTask(EventEditActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		activity.dismissProgressDialog();
		activity.showToast(activity.getString(R.string.Saved));
		activity.finish();
	}
}
