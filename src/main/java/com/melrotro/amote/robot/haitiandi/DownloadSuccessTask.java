/*
 * Shows the remote download success toast, and DownloadCallback posts it to the UI thread after
 * success.
 */
package com.melrotro.amote.robot.haitiandi;

class DownloadSuccessTask implements Runnable {
    final DownloadCallback owner;

    DownloadSuccessTask(DownloadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.showToast(owner.activity.getString(R.string.Remote_download_success));
    }
}
