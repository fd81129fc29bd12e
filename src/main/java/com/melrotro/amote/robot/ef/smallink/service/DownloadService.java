/*
 * Downloads an apk over HTTP into the external cache with an ongoing progress notification and
 * opens the installer when done. It follows the same flow as DownloadAiqiyiApkService, but with
 * UpdateDownloadTask, UpdateDownloadHandler and UpdateNotificationReceiver. Its notification uses
 * id 0 and the "delet.updateapk.notification" action. onStartCommand records the package and
 * creates the file before posting the notification and starting the worker thread. onDestroy
 * clears keepDownloading, removes the notification and drops the package mark from AppPrefs2.
 */
package com.melrotro.amote.robot.ef.smallink.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.smallink.util.Logger;
import com.melrotro.amote.robot.ef.smallink.util.AppPrefs2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadService extends Service {

	// 指定的http请求地址
	String downloadUrl;
	// apk文件存放目录
	File downloadDir = null;
	// APK名称
	String apkName = "未知";
	// 包名
	private String packageName;
	// 存放下载的文件路径
	File apkFile;
	private final int stateIdle = 1, stateFailed = 2, stateDownloading = 0;
	/**
	 * Created on the main thread by showNotification and rewritten by downloadFile on the worker
	 * thread; each repost under id 0 sends the changes.
	 */
	RemoteViews remoteViews;
	NotificationManager notificationManager;
	Notification notification;
	// APP_preferences
	private AppPrefs2 store;
	// 包图标
	private int iconResId;
	// 超时时间
	private int timeoutMillis = 30000;
	/**
	 * Read after every chunk by downloadFile and before success by UpdateDownloadTask;
	 * cancelNotification and the handler clear it.
	 */
	boolean keepDownloading = true;
	/**
	 * Lives from onCreate's registration until onDestroy unregisters it.
	 */
	private BroadcastReceiver cancelReceiver = new UpdateNotificationReceiver(this);

	// 显示文件下载进度的Notification
	private void showNotification(Context ct, int resId) {
		notificationManager = (NotificationManager) ct.getSystemService(Context.NOTIFICATION_SERVICE);
		remoteViews = new RemoteViews(ct.getPackageName(), R.layout.support_simple_spinner_dropdown_item);
		remoteViews.setTextViewText(R.id.icon1, apkName);
		remoteViews.setTextViewText(R.id.table_mune_item2, "已下载");
		remoteViews.setTextViewText(R.id.tv_file_state, "0%");
		remoteViews.setProgressBar(R.id.text1, 100, 0, false);
		remoteViews.setImageViewResource(R.id.table_mune_item1, resId);
		Notification.Builder notificationBuilder = new Notification.Builder(ct);
		notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download);
		notificationBuilder.setTicker("正在下载");
		notificationBuilder.setAutoCancel(false);
		notificationBuilder.setOngoing(true);
		notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(ct.getResources(), resId));
		notificationBuilder.setContent(remoteViews);
		notification = notificationBuilder.getNotification();
		notification.flags |= Notification.FLAG_ONGOING_EVENT;
		notification.flags |= Notification.FLAG_NO_CLEAR;
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		Intent cancelIntent = new Intent("delet.updateapk.notification");
		// FLAG_UPDATE_CURRENT with request code 1 reuses one PendingIntent; the delet view then
		// broadcasts to cancelReceiver.
		PendingIntent delIntent = PendingIntent.getBroadcast(this, 1, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.delet, delIntent);
		// Id 0 must match the reposts in downloadFile and cancelNotification(0) in onDestroy.
		notificationManager.notify(0, notification);
	}

	// 自动打开安装文件
	void openApk(File f) {
		Log.e("OpenFile", f.getName());
		Intent intent = new Intent();
		// A service has no task of its own, so the installer activity needs NEW_TASK.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(android.content.Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(f), "application/vnd.android.package-archive");
		startActivity(intent);
	}

	// 注册通知监听者
	private void registerCancelReceiver() {
		Logger.error("registerNotificationBroadcast");
		IntentFilter filter = new IntentFilter();
		filter.addAction("delet.updateapk.notification");
		registerReceiver(cancelReceiver, filter);
	}

	// 下载文件
	public long downloadFile(String url, String localFile) throws Exception {
		Logger.error("file=" + localFile);
		Logger.error("down_url=" + url);
		URL myURL = new URL(url);
		HttpURLConnection conn = (HttpURLConnection) myURL.openConnection();
		conn.setConnectTimeout(timeoutMillis);
		conn.setReadTimeout(timeoutMillis);
		conn.connect();
		int totalSize = conn.getContentLength();
		Logger.error("totalSize=" + totalSize);
		// A 404 fails before the file is touched; other statuses are left to getInputStream.
		if (conn.getResponseCode() == 404) {
			Logger.error("404");
			throw new Exception("fail!");
		}
		InputStream is = null;
		OutputStream os = null;
		try {
			is = conn.getInputStream();
			// Opening without append empties any earlier contents of the file createApkFile made.
			os = new FileOutputStream(localFile, false);
			int len;
			byte[] buf = new byte[1024];
			long downFileSize = 0;
			int percent = 0;
			Logger.error("下载开始");
			// A chunk read after keepDownloading was cleared is dropped rather than written.
			while ((len = is.read(buf)) != -1 && keepDownloading == true) {
				os.write(buf, 0, len);
				downFileSize += len;
				// 每增长一个百分点更新一次通知进度
				if (percent == 0 || ((downFileSize * 100 / totalSize) - 1 >= percent)) {
					// The first chunk always shows 1%; after that, percent rises by one per chunk
					// while the true integer percent is above it. With totalSize 100000, 2%
					// appears once 2000 bytes are written.
					percent += 1;
					remoteViews.setTextViewText(R.id.tv_file_state, percent + "%");
					remoteViews.setProgressBar(R.id.text1, 100, percent, false);
					notificationManager.notify(0, notification);
				}
			}
			Logger.error("下载结束");
			// The finally block still disconnects and closes both streams before this value is
			// returned.
			return downFileSize;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
			// Nested so that a failure closing the input still closes the output.
			try {
				if (is != null) {
					is.close();
				}
			} finally {
				if (os != null) {
					os.close();
				}
			}
		}
	}

	// 取消显示通知窗口
	public void cancelNotification(int notificationId) {
		Logger.error("cancelNotification");
		// Lets a later request for this package pass the duplicate check in onStartCommand.
		store.removeDownloadPackage(packageName);
		keepDownloading = false;
		// Stays null if createApkFile threw before showNotification ran.
		if (notificationManager != null) {
			notificationManager.cancel(notificationId);
		}
	}

	// 创建apk文件
	public boolean createApkFile() throws IOException {
		downloadDir = new File(getExternalCacheDir(), "downloadApk");
		if (!downloadDir.exists() && !downloadDir.isDirectory()) {
			downloadDir.mkdir();
			Logger.error("makeDir");
		}
		apkFile = new File(downloadDir, apkName + ".apk");
		// The canonical path must lie inside downloadDir, so names holding ".." or separators that
		// escape it throw.
		if (!apkFile.getCanonicalPath().startsWith(downloadDir.getCanonicalPath() + File.separator)) {
			throw new IOException("invalid apk name: " + apkName);
		}
		// False when the file already existed; the caller ignores this.
		return apkFile.createNewFile();
	}

	// 开始下载
	public void startDownload() {
		// Bound to the looper of the thread calling startDownload, so handleMessage does not run
		// on the download thread.
		Handler handler = new UpdateDownloadHandler(this);
		Message message = new Message();
		new Thread(new UpdateDownloadTask(this, message, handler)).start();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Logger.error("onCreate");
		// 实例化APP_preferences
		store = new AppPrefs2(getApplicationContext());
		// 通知广播
		registerCancelReceiver();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.error("onDestroy");
		// Overwrites the stored package with an empty string before cancelNotification removes
		// packageName.
		store.saveDownloadPackage("");
		cancelNotification(0);
		unregisterReceiver(cancelReceiver);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Guards against the null intent that a default sticky restart delivers.
		if (intent != null) {
			Logger.error("onStartCommand");
			try {
				packageName = intent.getStringExtra("package");
				// 同时接到两个包下载请求，将会下载第一个，第二个提示正在下载
				if (!store.isDownloadPackage(packageName)) {
					// Marked before any work starts, so an identical request during the download
					// only shows the toast.
					store.saveDownloadPackage(packageName);
					apkName = intent.getStringExtra("apkName");
					// 获取下载地址
					downloadUrl = intent.getStringExtra("url");
					// 获取图标
					iconResId = intent.getIntExtra("icon", R.drawable.ic_grild_7);
					// 建立下载文件
					createApkFile();
					// Skipped when createApkFile throws; the catch then stops the service.
					showNotification(getApplicationContext(), iconResId);
					startDownload();
				} else {
					Toast.makeText(getApplicationContext(), "正在下载哦", Toast.LENGTH_SHORT).show();
				}
			} catch (IOException ioE) {
				ioE.printStackTrace();
				stopSelf();
			}
		}
		return super.onStartCommand(intent, flags, startId);
	}
}
