/*
 * Runs on the thread started by startDownload. It downloads the service's URL into its apk file
 * and posts the shared Message to the handler with the outcome.
 */
package com.melrotro.amote.robot.ef.smallink.service;

import android.os.Handler;
import android.os.Message;

import com.melrotro.amote.robot.ef.smallink.util.Logger;

class AiqiyiDownloadTask implements Runnable {
	final DownloadAiqiyiApkService service;
	final Message message;
	final Handler handler;

	AiqiyiDownloadTask(DownloadAiqiyiApkService service, final Message message, final Handler handler) {
		this.service = service;
		this.message = message;
		this.handler = handler;
	}

	@Override
	public void run() {
		Logger.error("run");
		try {
			long downloadSize;
			downloadSize = service.downloadFile(service.downloadUrl, service.apkFile.getAbsoluteFile().toString());
			Logger.error("downloadSize=" + downloadSize);
			// A zero-byte result, or a loop that ended because keepDownloading was cleared, posts
			// nothing, so a partial file is never opened; any thrown error posts code 2.
			if (downloadSize > 0L && service.keepDownloading) {
				message.what = 1;
				handler.sendMessage(message);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			message.what = 2;
			handler.sendMessage(message);
		}
	}

}
