/*
 * Selects option 2 on EditRobotStatisticalActivity and refreshes its radio buttons; the choice
 * stays in memory until the save listener stores it.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class StatisticalTwoClickListener implements View.OnClickListener {
  final EditRobotStatisticalActivity activity;

  StatisticalTwoClickListener(EditRobotStatisticalActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
        activity.selectedStatistical = 2;
      activity.updateRadioSelection(activity.selectedStatistical);
    }
}
