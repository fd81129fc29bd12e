/*
 * Makes a click on its view act like the system back key in EventEditActivity by calling
 * onBackPressed.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class EventEditBackListener implements View.OnClickListener
{
	final EventEditActivity activity;

	EventEditBackListener(EventEditActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.onBackPressed();
	}
}
