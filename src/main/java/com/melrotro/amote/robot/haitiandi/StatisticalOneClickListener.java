/*
 * Selects option 1 on EditRobotStatisticalActivity and refreshes its radio buttons; the choice
 * stays in memory until the save listener stores it.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class StatisticalOneClickListener implements View.OnClickListener {
  final EditRobotStatisticalActivity activity;

  StatisticalOneClickListener(EditRobotStatisticalActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
        activity.selectedStatistical = 1;
      activity.updateRadioSelection(activity.selectedStatistical);
    }
}
