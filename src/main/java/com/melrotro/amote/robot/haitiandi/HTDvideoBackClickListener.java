/*
 * Forwards a click on its view to HTDvideoListActivity.onBackPressed, so the button acts like the
 * system back key.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class HTDvideoBackClickListener implements View.OnClickListener {
  final HTDvideoListActivity activity;

  HTDvideoBackClickListener(HTDvideoListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onBackPressed();
  }
}
