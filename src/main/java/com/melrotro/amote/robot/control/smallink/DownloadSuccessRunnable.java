/*
 * UI-thread task posted by DownloadCallback.onSuccess. It shows the Remote_download_success string
 * through the owning callback's activity.
 */
package com.melrotro.amote.robot.control.smallink;

import com.melrotro.amote.robot.haitiandi.R;

class DownloadSuccessRunnable implements Runnable {
    final DownloadCallback owner;

    DownloadSuccessRunnable(DownloadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.showToast(owner.activity.getString(R.string.Remote_download_success));
    }
}
