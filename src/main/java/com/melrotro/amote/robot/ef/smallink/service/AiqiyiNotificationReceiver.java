/*
 * Stops DownloadAiqiyiApkService when the delete view in the download notification fires its
 * broadcast. The service's onDestroy then clears keepDownloading, which ends the transfer loop,
 * and removes the notification.
 */
package com.melrotro.amote.robot.ef.smallink.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melrotro.amote.robot.ef.smallink.util.Logger;

class AiqiyiNotificationReceiver extends BroadcastReceiver {
	final DownloadAiqiyiApkService service;

	AiqiyiNotificationReceiver(final DownloadAiqiyiApkService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.error("onReceive");
		if ("delet.downloag.aiqiyi.notification".equals(intent.getAction()))
			service.stopSelf();
	}
}
