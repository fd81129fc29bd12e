/*
 * Runnable for a failed event save. It closes the progress dialog opened by EventEditSaveListener
 * and shows the save-failed toast.
 */
package com.melrotro.amote.robot.control.smallink;

import com.melrotro.amote.robot.haitiandi.R;

class EventEditSaveFailTask implements Runnable
{
	final EventEditActivity activity;

	EventEditSaveFailTask(EventEditActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		activity.dismissProgressDialog();
		activity.showToast(activity.getString(R.string.Save_faile));
	}
}
