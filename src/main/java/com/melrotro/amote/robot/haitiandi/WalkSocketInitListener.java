package com.melrotro.amote.robot.haitiandi;

import com.melrotro.amote.robot.ef.haitiandi.WifiHot.SocketCallback;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

/**
 * Result of socket client setup for WalkActivity. Both paths hide the progress and clear
 * wifiEnabled before notifying the activity, so the activity already sees the final flags.
 */
class WalkSocketInitListener implements SocketCallback {
    final WalkActivity activity;

    WalkSocketInitListener(WalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String msg) {
        Logger.info("SocketClient \u521d\u59cb\u5316\u5931\u8d25");
        activity.hideProgress();
        // hotspotEnabled gates every movement request, so after a failure the controls send nothing.
        activity.hotspotEnabled = false;
        activity.wifiEnabled = false;
        activity.showLoadingDialog();
    }

    @Override
    public void onSuccess(String msg) {
        activity.hideProgress();
        Logger.info("SocketClient \u521d\u59cb\u5316\u5b8c\u6210");
        activity.showToast(activity.getString(R.string.dialog_socket_init_succed));
        activity.hotspotEnabled = true;
        activity.wifiEnabled = false;
        activity.dismissLoadingDialog();
    }
}
