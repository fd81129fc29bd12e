/*
 * Receives the picked date from a DatePickerDialog, stores the year, month and day on
 * EventEditActivity, and shows them on the date button as year-MM-dd.
 */
package com.melrotro.amote.robot.control.smallink;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class EventEditDateListener implements DatePickerDialog.OnDateSetListener
{
	final EventEditActivity activity;

	EventEditDateListener(EventEditActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth)
	{
		activity.year = year;
		// DatePicker months start at 0, so index 0 becomes month 1, which prints as 01.
		activity.month = monthOfYear+1;
		activity.day = dayOfMonth;
		activity.dateText = String
				.format("%d-%02d-%02d", activity.year, activity.month, activity.day)
				.toString();
		activity.dateButton.setText(activity.dateText);
	}
}
