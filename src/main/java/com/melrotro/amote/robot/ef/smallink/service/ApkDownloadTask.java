/*
 * AsyncTask that downloads an APK from a URL into the app's external cache directory, shows
 * progress in an ongoing notification and opens the package installer when done. doInBackground
 * takes the URL and file name, prepares the file and posts the notification. It then copies the
 * HTTP body in 1024-byte reads while updating the progress bar. The downloading flag is shared
 * with cancelNotification, which the cancel broadcast also reaches through DownloadCancelReceiver,
 * so clearing it stops the read loop. onPostExecute always runs the cleanup, and it installs only
 * when the copy reached the end of the stream.
 */
package com.melrotro.amote.robot.ef.smallink.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.RemoteViews;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.control.smallink.MyApplication;
import com.melrotro.amote.robot.ef.smallink.util.AppPrefs2;
import com.melrotro.amote.robot.ef.smallink.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApkDownloadTask extends AsyncTask<Object, Integer, Integer> {
    /**
     * apk下载通知
     */
    private Notification notification;
    private NotificationManager notificationManager;
    private RemoteViews remoteViews;
    /**
     * 标志是否正在下载apk
     */
    private boolean downloading = true;
    /**
     * 连接与读取超时（毫秒）
     */
    private int connectTimeout = 30 * 1000;
    private Context context;
    private String apkName;
    private File file = null;// apk本地文件
    AppPrefs2 updateState;
    private String packageName;
    /**
     * 取消下载广播
     */
    private BroadcastReceiver notificationReceiver = new DownloadCancelReceiver(this);

    public ApkDownloadTask(Context context) {
        this.context = context;
        packageName = context.getPackageName();
        updateState = new AppPrefs2(this.context);
        // Registering here means constructing the task starts listening for the cancel action even
        // before execute is called.
        registerNotificationReceiver();
    }

    /**
     * 创建一个更新用的Notification显示下载进度
     */
    private void createNotification(Context context) {
        Logger.info("createNotification...");
        notificationManager = (NotificationManager) context
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // The text and progress views of this layout are addressed by the ids set here and updated
        // later by downloadFile.
        remoteViews = new RemoteViews(packageName,
                R.layout.support_simple_spinner_dropdown_item);
        remoteViews.setTextViewText(R.id.icon1, apkName);
        remoteViews.setTextViewText(R.id.table_mune_item2, "已下载");
        remoteViews.setTextViewText(R.id.tv_file_state, "0%");
        remoteViews.setProgressBar(R.id.text1, 100, 0, false);
        remoteViews.setImageViewResource(R.id.table_mune_item1,
                R.mipmap.ic_launcher);
        // Ongoing and not auto-cancelled, with the no-clear flag added below, so the user cannot
        // swipe it away; it leaves only through cancel(101) in cancelNotification.
        notification = new Notification.Builder(context)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setTicker("正在下载").setAutoCancel(false).setOngoing(true)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setContent(remoteViews)
                .getNotification();
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        notification.flags |= Notification.FLAG_NO_CLEAR;
        // Tapping the view with id delet sends the delet.updateapk.notification broadcast the
        // constructor's receiver listens for; FLAG_UPDATE_CURRENT reuses the PendingIntent for
        // request code 1.
        Intent cancelIntent = new Intent("delet.updateapk.notification");
        PendingIntent contentIntent = PendingIntent.getBroadcast(this.context, 1,
                cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.delet, contentIntent);
        // Id 101 is shared with the progress updates and with cancelNotification.
        notificationManager.notify(101, notification);
    }

    /**
     * 安装下载后的apk文件
     */
    private void openApkFile(File file) {
        Log.e("OpenFile", file.getName());
        Intent i = new Intent();
        // NEW_TASK is needed because the context may not be an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setAction(Intent.ACTION_VIEW);
        // The package-archive MIME type routes the file Uri to the system installer.
        i.setDataAndType(Uri.fromFile(file),
                "application/vnd.android.package-archive");
        context.startActivity(i);
    }

    /**
     * 注册取消下载的广播
     */
    private void registerNotificationReceiver() {
        Logger.error("registerNotificationBroadcast");
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction("delet.updateapk.notification");
        context.registerReceiver(notificationReceiver, intentfilter);
    }

    /**
     * 注销取消下载的广播
     */
    final void unregisterNotificationReceiver() {
        // Android throws when the receiver is not registered, which happens when both the cancel
        // broadcast and onPostExecute unregister it; the catch absorbs the second call.
        try {
            context.unregisterReceiver(notificationReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载APK方法
     */
    public long downloadFile(String down_url, String file) throws Exception {
        Logger.info("downloadUpdateFile...");
        Logger.info("file=" + file);
        Logger.info("down_url=" + down_url);
        // currentSize counts bytes written and is the return value; 0 means nothing was received
        // or the copy was cancelled before the first write.
        int currentSize = 0;
        long totalSize = 0;
        int updateTotalSize = 0;
        // 创建连接
        HttpURLConnection conn = (HttpURLConnection) new URL(down_url)
                .openConnection();
        conn.setConnectTimeout(connectTimeout);
        conn.setReadTimeout(connectTimeout);
        conn.connect();
        // 获取文件大小
        totalSize = conn.getContentLength();
        Logger.info("totalSize=" + totalSize);
        updateTotalSize = (int) totalSize;
        // 创建输入流
        if (conn.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
            Logger.error("404");
            throw new Exception("fail!");
        }
        InputStream is = null;
        OutputStream os = null;
        try {
            is = conn.getInputStream();
            // append false overwrites any file already at this path, including one prepareApkFile
            // found existing.
            os = new FileOutputStream(file, false);
            int current = 0;
            byte[] bs = new byte[1024];
            int len;
            Logger.info("下载开始");
            // The read happens before the flag check, so once downloading is cleared the loop ends
            // after at most one more read, whose bytes are not written.
            while ((len = is.read(bs)) != -1 && true == downloading) {
                os.write(bs, 0, len);
                currentSize += len;
                // Progress moves at most one percent per read: the first read sets it to 1, then
                // it rises by one whenever the bytes so far reach current+1 percent of the total.
                // Example: total 10000 bytes, after 2048 bytes 2048*100/10000-1 = 19 >= 1, so
                // current becomes 2. The notification is re-posted only on those steps.
                if (current == 0 || (long) currentSize * 100 / updateTotalSize - 1 >= current) {
                    current++;
                    remoteViews.setTextViewText(R.id.tv_file_state, current
                            + "%");
                    remoteViews.setProgressBar(R.id.text1, 100, current, false);
                    notificationManager.notify(101, notification);
                }
            }
            Logger.info("下载结束");
        } finally {
            // Runs on every path; the nested finally closes the output file even if closing the
            // input throws.
            if (conn != null) {
                conn.disconnect();
            }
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
        return currentSize;
    }

    @Override
    protected Integer doInBackground(Object... params) {
        // params[0] is the URL and params[1] the file name; the name is stored first because
        // prepareApkFile builds the path from it.
        apkName = (String) params[1];
        // Without a file no notification is shown and the result is 0.
        if (!prepareApkFile()) {
            return 0;
        }
        String down_url = (String) params[0];
        createNotification(context);
        try {
            long update_size = downloadFile(down_url, file.getAbsoluteFile()
                    .toString());
            Logger.info("APK下载完成=" + update_size);
            // 1 means a non-empty copy that ran to the end of the stream; a cancel during the copy
            // gives 0 even though bytes were written.
            if (update_size > 0 && downloading) {
                return 1;
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("downloadUpdateFile Exception : " + e.getMessage());
            return 0;
        }
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        MyApplication.getInstance().setReady(false);
        // The cleanup runs for both results; after it the cancel button no longer reaches this
        // task.
        cancelNotification();
        unregisterNotificationReceiver();
        // This matches the cleanup DownloadCancelReceiver performs; only opening the file is
        // extra.
        updateState.saveDownloadPackage("");// 删除下载过的包名
        if (result == 1) {
            openApkFile(file);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * 创建apk文件
     */
    public boolean prepareApkFile() {
        Logger.info("createFile...");
        boolean flag = false;
        // mkdir creates only the downloadApk level, so the external cache directory itself must
        // already exist.
        File dir = new File(context.getExternalCacheDir(), "downloadApk");
        // 创建文件夹
        if (!dir.exists() && !dir.isDirectory()) {
            dir.mkdir();
            Logger.error("makeDir");
        }
        Logger.info("apkName=" + apkName);
        file = new File(dir, apkName);
        Logger.info("file=" + file.getAbsolutePath());
        // An existing file is accepted as it is and later overwritten by downloadFile.
        if (file.exists()) {
            flag = true;
        } else {
            try {
                flag = file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                flag = false;
                Logger.error("createFile IOExceptio..."
                        + e.getMessage());
            }
        }
        return flag;
    }
	
	
    /**
     * 取消正在进行中的升级通知
     */
    public void cancelNotification() {
        Logger.error("cancelNotification");
        // Clearing downloading is what ends the copy loop when called from the cancel receiver;
        // from onPostExecute the copy has already finished.
        downloading = false;
        updateState.removeDownloadPackage(packageName);
        // notificationManager stays null when createNotification never ran, for example after
        // prepareApkFile failed.
        if (notificationManager != null)
            notificationManager.cancel(101);
    }
}
