/*
 * Guards the play button on VideoPlayActivity with the same checks as the download button: an
 * empty loginUserId asks the user to choose a robot, and no network shows the network error. Only
 * when both pass does it log both ids and open a confirm dialog whose PlayDialogCallback sends the
 * play command.
 */
package com.melrotro.amote.robot.haitiandi;

import android.text.TextUtils;
import android.view.View;

import com.melrotro.amote.robot.ef.haitiandi.util.DialogUtil;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.melrotro.amote.robot.ef.haitiandi.util.NetworkUtil;

class PlayClickListener implements View.OnClickListener {
    final VideoPlayActivity activity;

    PlayClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(activity.loginUserId)) {
            activity.showToast("还没有选择机器人!");
        } else {
            if (!NetworkUtil.isNetworkAvailable(activity)) {
                activity.showToast(activity.getString(R.string.Network_err));
            } else {
                Logger.info("myId:" + activity.currentUserId + ",defaultRorboId:" + activity.loginUserId);
                DialogUtil.showPlayConfirm(activity, "给机器人点播此视频", new PlayDialogCallback(this));
            }
        }
    }
}
