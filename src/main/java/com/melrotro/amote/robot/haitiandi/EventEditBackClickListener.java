/*
 * Forwards a click on its view to EventEditActivity.onBackPressed, so the button acts like the
 * system back key.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class EventEditBackClickListener implements View.OnClickListener {
  final EventEditActivity activity;

  EventEditBackClickListener(EventEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
      activity.onBackPressed();
  }
}
