/*
 * Starts EditRobotStatisticalActivity with a statistics-days toolbar title and activity.userId
 * under userid. Its request code 3 sets it apart from EditRobotActivity's other sub-screens.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.Intent;
import android.view.View;

class EditRobotStatisticsListener implements View.OnClickListener {
    final EditRobotActivity activity;

    EditRobotStatisticsListener(EditRobotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, EditRobotStatisticalActivity.class);
        intent.putExtra("toolbar_title","统计天数");
        intent.putExtra("userid",activity.userId);
        activity.startActivityForResult(intent,3);
    }
}
