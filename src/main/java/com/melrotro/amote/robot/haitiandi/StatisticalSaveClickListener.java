/*
 * Stores the selected option for the user, returns it to the calling activity and closes this
 * screen.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.Intent;
import android.view.View;

import com.melrotro.amote.robot.ef.haitiandi.datadb.UserDao;

class StatisticalSaveClickListener implements View.OnClickListener {
  final EditRobotStatisticalActivity activity;

  StatisticalSaveClickListener(EditRobotStatisticalActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
        // The int is stored and returned as its decimal text, so option 2 becomes "2".
        new UserDao(activity).updataStatistical(activity.userId,
                activity.selectedStatistical + "");
        Intent i = new Intent();
        i.putExtra("statistical", activity.selectedStatistical + "");
        // The caller receives result code 3 and the same text under "statistical".
        activity.setResult(3, i);
        activity.finish();
    }
}
