/*
 * Starts the zxing CaptureActivity for a result with request code 101 and no extras; whatever it
 * returns comes back through EditRobotActivity's onActivityResult.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.Intent;
import android.view.View;

import com.melrotro.amote.robot.ef.haitiandi.zxing.CaptureActivity;

class EditRobotScanListener implements View.OnClickListener {
    final EditRobotActivity activity;

    EditRobotScanListener(EditRobotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, CaptureActivity.class);
        activity.startActivityForResult(intent,101);

    }
}
