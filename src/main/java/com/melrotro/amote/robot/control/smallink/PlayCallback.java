/*
 * Hyphenate callback for a remote play command. Progress shows PlayActivity's progress dialog.
 * Success or error dismisses it and posts a toast runnable to the UI thread.
 */
package com.melrotro.amote.robot.control.smallink;

import com.hyphenate.EMCallBack;

class PlayCallback implements EMCallBack {

    final PlayActivity activity;

    PlayCallback(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int i, String s) {
        // The dialog is dismissed directly on the callback thread, while the toast goes through
        // runOnUiThread.
        activity.dismissProgressDialog();
        activity.runOnUiThread(new PlayFailRunnable(this));

    }

    @Override
    public void onProgress(int i, String s) {
        activity.showProgressDialog();


    }

    @Override
    public void onSuccess() {
        activity.dismissProgressDialog();
        activity.runOnUiThread(new PlaySuccessRunnable(this));

    }
}
