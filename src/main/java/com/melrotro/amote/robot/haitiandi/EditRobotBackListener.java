/*
 * Click handler that routes a view click into EditRobotActivity's back handling, the same path as
 * the back key.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class EditRobotBackListener implements View.OnClickListener {
    final EditRobotActivity activity;

    EditRobotBackListener(EditRobotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
