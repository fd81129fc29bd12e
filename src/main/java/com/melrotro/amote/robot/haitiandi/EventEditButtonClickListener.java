/*
 * Opens the event editor's date picker when its view is clicked, by calling
 * EventEditActivity.showDatePicker.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class EventEditButtonClickListener implements View.OnClickListener {
  final EventEditActivity activity;

  EventEditButtonClickListener(EventEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
      activity.showDatePicker();
  }
}
