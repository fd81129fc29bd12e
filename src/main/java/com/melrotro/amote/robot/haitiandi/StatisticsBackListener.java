/*
 * Click handler that gives a view the back-key behaviour of EditRobotStatisticalActivity by
 * calling its onBackPressed.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class StatisticsBackListener implements View.OnClickListener {
    final EditRobotStatisticalActivity activity;

    StatisticsBackListener(EditRobotStatisticalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
