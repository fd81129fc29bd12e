/*
 * Turns the result code that AiqiyiDownloadTask posts into the end of DownloadAiqiyiApkService, on
 * the looper thread that created this handler. Code 1 opens the downloaded apk, code 2 shows a
 * failure toast, and any other code just stops the service.
 */
package com.melrotro.amote.robot.ef.smallink.service;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.melrotro.amote.robot.ef.smallink.util.Logger;

class AiqiyiDownloadHandler extends Handler {
	final DownloadAiqiyiApkService service;

	AiqiyiDownloadHandler(DownloadAiqiyiApkService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			service.keepDownloading = false;
			Logger.error("下载完成");
			service.openApk(service.apkFile);
			service.stopSelf();
			return;
		case 2:
			service.keepDownloading = false;
			// A duration of 0 is Toast.LENGTH_SHORT.
			Toast.makeText(service.context, service.apkName + "下载失败", 0).show();
			service.stopSelf();
			return;
		}
		service.stopSelf();
	}
}
