/*
 * Callback for a remote play request. On both success and error it closes the progress dialog,
 * then posts a result toast to the UI thread with runOnUiThread.
 */
package com.melrotro.amote.robot.control.smallink;

import com.hyphenate.EMCallBack;

class IqyPlayCallback implements EMCallBack {
    final IQYActivity activity;

    IqyPlayCallback(IQYActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.dismissProgressDialog();
        // The toast task gets this callback and reaches the activity through its activity field.
        activity.runOnUiThread(new IqyPlaySuccessTask(this));
    }

    @Override
    public void onProgress(int i, String s) {

    }

    @Override
    public void onError(int i, String s) {
        activity.dismissProgressDialog();
        activity.runOnUiThread(new IqyPlayFailTask(this));
    }
}
