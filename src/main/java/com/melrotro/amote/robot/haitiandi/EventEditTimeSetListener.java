/*
 * Receives the time chosen in EventEditActivity's picker, stores the hour and minute in the
 * activity and shows them on the time button.
 */
package com.melrotro.amote.robot.haitiandi;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

class EventEditTimeSetListener implements TimePickerDialog.OnTimeSetListener {
  final EventEditActivity activity;

  EventEditTimeSetListener(EventEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTimeSet(TimePicker view, int hour, int minute) {
    Logger.info(hour + " " + minute);
    activity.startHour = hour;
    activity.startMinute = minute;
    // The hour is space-padded to width two and the minute is zero-padded: 9 and 5 give " 9:05",
    // which the save listener trims to "9:05".
    activity.timeText = String.format("%2d:%02d", activity.startHour,
        activity.startMinute).toString();
    activity.timeButton.setText(activity.timeText);
  }
}
