/*
 * Receives the result of the Wi-Fi socket setup for WalkActivity. Both outcomes close the progress
 * dialog and clear the initializing flag. On failure it marks the socket not ready and shows the
 * failure dialog. On success it marks the socket ready, shows a toast and calls the activity's
 * success hook.
 */
package com.melrotro.amote.robot.control.smallink;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.control.smallink.WifiHot.WifiSocketCallback;
import com.melrotro.amote.robot.ef.smallink.util.Logger;

class WalkSocketInitListener implements WifiSocketCallback {
    final WalkActivity activity;

    WalkSocketInitListener(final WalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String msg) {
        Logger.info("SocketClient 初始化失败");
        activity.dismissProgressDialog();
        activity.socketReady = false;
        activity.initializing = false;
        activity.showInitFailedDialog();
    }

    @Override
    public void onSuccess(String msg) {
        activity.dismissProgressDialog();
        Logger.info("SocketClient 初始化完成");
        activity.showToast(activity.getString(R.string.dialog_socket_init_succed));
        // socketReady is set before onSocketInitSucceeded runs, so that hook already sees the
        // socket as ready.
        activity.socketReady = true;
        activity.initializing = false;
        activity.onSocketInitSucceeded();
    }
}
