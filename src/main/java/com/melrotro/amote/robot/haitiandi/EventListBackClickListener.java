/*
 * Forwards a click on its view to EventListActivity.onBackPressed, so the button acts like the
 * system back key.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class EventListBackClickListener implements View.OnClickListener {
  final EventListActivity activity;

  EventListBackClickListener(EventListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
      activity.onBackPressed();
  }
}
