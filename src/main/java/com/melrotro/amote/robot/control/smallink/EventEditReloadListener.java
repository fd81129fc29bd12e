/*
 * A click on its view asks EventEditActivity to show its time picker through showTimePicker.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class EventEditReloadListener implements View.OnClickListener
{
	final EventEditActivity activity;

	EventEditReloadListener(EventEditActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.showTimePicker();
	}
}
