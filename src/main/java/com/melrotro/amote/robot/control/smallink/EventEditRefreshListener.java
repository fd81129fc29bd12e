/*
 * A click on its view asks EventEditActivity to show its date picker through showDatePicker.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class EventEditRefreshListener implements View.OnClickListener
{
	final EventEditActivity activity;

	EventEditRefreshListener(EventEditActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.showDatePicker();
	}
}
