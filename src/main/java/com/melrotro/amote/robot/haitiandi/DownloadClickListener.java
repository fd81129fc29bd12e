/*
 * Guards the download button on VideoPlayActivity. With no loginUserId it asks the user to choose
 * a robot, and with no network it shows the network error. Only when both checks pass does it open
 * a confirm dialog whose DownloadDialogCallback sends the command.
 */
package com.melrotro.amote.robot.haitiandi;

import android.text.TextUtils;
import android.view.View;

import com.melrotro.amote.robot.ef.haitiandi.util.DialogUtil;
import com.melrotro.amote.robot.ef.haitiandi.util.NetworkUtil;

class DownloadClickListener implements View.OnClickListener {
    final VideoPlayActivity activity;

    DownloadClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // TextUtils.isEmpty is true for both null and "", so either counts as no robot chosen.
        if (TextUtils.isEmpty(activity.loginUserId)) {
            activity.showToast("还没有选择机器人!");
        } else {
            if (!NetworkUtil.isNetworkAvailable(activity)) {
                activity.showToast(activity.getString(R.string.Network_err));
            } else {
                DialogUtil.showDownloadConfirm(activity, "给机器人下载此视频", new DownloadDialogCallback(this));
            }
        }
    }
}
