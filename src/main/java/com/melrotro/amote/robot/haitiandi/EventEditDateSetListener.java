/*
 * Receives the date chosen in EventEditActivity's picker, stores it in the activity's start fields
 * and shows it as text on the date button.
 */
package com.melrotro.amote.robot.haitiandi;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class EventEditDateSetListener implements DatePickerDialog.OnDateSetListener {
  final EventEditActivity activity;

  EventEditDateSetListener(EventEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDateSet(DatePicker view, int year, int monthOfYear,
      int dayOfMonth) {
    activity.startYear = year;
    // The picker's month is zero-based, so 0 is stored as 1; month 2 and day 5 print as
    // YYYY-03-05, with both padded to two digits.
    activity.startMonth = monthOfYear + 1;
    activity.startDay = dayOfMonth;
    activity.dateText = String.format("%d-%02d-%02d", activity.startYear,
        activity.startMonth, activity.startDay).toString();
    activity.dateButton.setText(activity.dateText);
  }
}
