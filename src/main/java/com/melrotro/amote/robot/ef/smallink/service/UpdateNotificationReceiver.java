/*
 * Receives the broadcast from the delete view in DownloadService's notification and stops that
 * service. Its onDestroy then clears keepDownloading and removes the notification.
 */
package com.melrotro.amote.robot.ef.smallink.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melrotro.amote.robot.ef.smallink.util.Logger;

class UpdateNotificationReceiver extends BroadcastReceiver {
	final DownloadService service;

	UpdateNotificationReceiver(final DownloadService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.error("onReceive");
		if ("delet.updateapk.notification".equals(intent.getAction()))
			service.stopSelf();
	}
}
