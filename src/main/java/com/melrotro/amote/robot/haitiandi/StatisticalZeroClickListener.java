/*
 * Selects option 0 on EditRobotStatisticalActivity and refreshes its radio buttons; the choice
 * stays in memory until the save listener stores it.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class StatisticalZeroClickListener implements View.OnClickListener {
  final EditRobotStatisticalActivity activity;

  StatisticalZeroClickListener(EditRobotStatisticalActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
        activity.selectedStatistical = 0;
      activity.updateRadioSelection(activity.selectedStatistical);
    }
}
