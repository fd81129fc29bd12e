/*
 * Checks network availability before showing the delete confirmation for activity.userId. Without
 * a network it only toasts the Network_err string resource, so this path never opens the
 * confirmation offline.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

import com.melrotro.amote.robot.ef.haitiandi.util.NetworkUtil;

class EditRobotNetworkListener implements View.OnClickListener {
    final EditRobotActivity activity;

    EditRobotNetworkListener(EditRobotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtil.isNetworkAvailable(activity)){
            activity.showDeleteConfirm(activity.userId);
        }else{
            activity.showToast(activity.getString(R.string.Network_err));
        }
    }
}
