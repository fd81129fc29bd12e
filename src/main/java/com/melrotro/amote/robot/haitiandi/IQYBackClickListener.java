/*
 * Forwards a click on its view to IQYActivity.onBackPressed, so the button acts like the back key.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class IQYBackClickListener implements View.OnClickListener {
  final IQYActivity activity;

  IQYBackClickListener(IQYActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
      activity.onBackPressed();
  }
}
