/*
 * Switches HTDvideoListActivity to its loading state when the refresh view is clicked, through
 * showLoading.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class HTDvideoRefreshClickListener implements View.OnClickListener {
  final HTDvideoListActivity activity;

  HTDvideoRefreshClickListener(HTDvideoListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.showLoading();
  }
}
