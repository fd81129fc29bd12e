/*
 * Starts EditRobotNickActivity with a nickname toolbar title and activity.userId under userid.
 * Request code 1 lets EditRobotActivity's onActivityResult tell this reply apart.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.Intent;
import android.view.View;

class EditRobotNickListener implements View.OnClickListener {
    final EditRobotActivity activity;

    EditRobotNickListener(EditRobotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, EditRobotNickActivity.class);
        intent.putExtra("toolbar_title","昵称");
        intent.putExtra("userid",activity.userId);
        activity.startActivityForResult(intent,1);
    }
}
