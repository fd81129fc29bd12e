/*
 * Receives the picked time from a TimePickerDialog, stores the hour and minute on
 * EventEditActivity, and shows them on the time button.
 */
package com.melrotro.amote.robot.control.smallink;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.melrotro.amote.robot.ef.smallink.util.Logger;

class EventEditTimeListener implements TimePickerDialog.OnTimeSetListener
{
	final EventEditActivity activity;

	EventEditTimeListener(EventEditActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute)
	{
		Logger.info(hourOfDay + " " + minute);
		activity.hour = hourOfDay;
		activity.minute = minute;
		// %2d pads the hour with a space, not a zero: hour 9 and minute 5 give " 9:05", which
		// EventEditSaveListener later trims to "9:05".
		activity.timeText = String.format("%2d:%02d", activity.hour, activity.minute).toString();
		activity.timeButton.setText(activity.timeText);
	}
}
