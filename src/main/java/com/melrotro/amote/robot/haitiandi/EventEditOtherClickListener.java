/*
 * Opens the event editor's time picker when its view is clicked, by calling
 * EventEditActivity.showTimePicker.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class EventEditOtherClickListener implements View.OnClickListener {
  final EventEditActivity activity;

  EventEditOtherClickListener(EventEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
      activity.showTimePicker();
  }
}
