/*
 * Reloads IQYActivity's video info on click, showing the loading state before the request is sent.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class IQYRefreshClickListener implements View.OnClickListener {
  final IQYActivity activity;

  IQYRefreshClickListener(IQYActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
      activity.showLoading();
        activity.requestVideoInfo();
  }

}
