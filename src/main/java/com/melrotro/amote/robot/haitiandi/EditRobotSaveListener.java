/*
 * Click handler whose only action is to ask EditRobotActivity to show its cover dialog.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class EditRobotSaveListener implements View.OnClickListener {
    final EditRobotActivity activity;

    EditRobotSaveListener(EditRobotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showCoverDialog();
    }
}
