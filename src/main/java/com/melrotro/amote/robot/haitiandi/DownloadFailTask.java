/*
 * Shows the remote download failure toast, and DownloadCallback posts it to the UI thread after an
 * error.
 */
package com.melrotro.amote.robot.haitiandi;

class DownloadFailTask implements Runnable {
    final DownloadCallback owner;

    DownloadFailTask(DownloadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.showToast(owner.activity.getString(R.string.Remote_download_fail));
    }
}
