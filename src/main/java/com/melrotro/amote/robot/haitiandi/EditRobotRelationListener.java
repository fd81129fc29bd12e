/*
 * Starts EditRobotRelationActivity with a relation toolbar title and activity.userId under userid.
 * Its request code 2 sets it apart from the nickname screen (1) and the statistics screen (3).
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.Intent;
import android.view.View;

class EditRobotRelationListener implements View.OnClickListener {
    final EditRobotActivity activity;

    EditRobotRelationListener(EditRobotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, EditRobotRelationActivity.class);
        intent.putExtra("toolbar_title","关系");
        intent.putExtra("userid",activity.userId);
        activity.startActivityForResult(intent,2);
    }
}
