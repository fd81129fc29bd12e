/*
 * Wraps the system DownloadManager behind a lazily created single instance that enqueues APK
 * downloads and reports each download's status and finished file URI by id. The first context
 * passed to getInstance fixes the manager and application context for every later caller.
 */
package com.melrotro.amote.robot.ef.haitiandi.download;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

/**
 * Download Manager Helper Tool
 */

public class DownloadManagerHelper {

    private static DownloadManagerHelper instance = null;

    private DownloadManager downloadManager;
    private Context appContext;

    private DownloadManagerHelper(Context context) {
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        appContext = context.getApplicationContext();
    }

    /**
     * Builds the helper only on the first call; context arguments of later calls are ignored.
     */
    public static DownloadManagerHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManagerHelper(context);
        }
        return instance;
    }

    /**
     * @param saveFileName    File name in the app's external downloads directory
     * @param showName        Show name
     * @param description     Description
     * @return The download ID
     */
    public long enqueueDownload(String downloadUrl, String saveFileName, String showName, String description) {
        // The notification shows while downloading and stays after completion; the APK MIME type
        // lets opening the finished file reach the installer.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(appContext, Environment.DIRECTORY_DOWNLOADS, saveFileName);
        request.setTitle(showName);
        request.setDescription(description);
        request.setMimeType("application/vnd.android.package-archive");
        return downloadManager.enqueue(request);
    }

    /**
     * @return The download manager
     */
    public DownloadManager getDownloadManager() {
        return this.downloadManager;
    }

    /**
     * @return The download storage Uri (if downloading or unsuccessful, null will be returned!)
     */
    public Uri getDownloadUri(long downloadId) {
        return downloadManager.getUriForDownloadedFile(downloadId);
    }

    /**
     * 確認下載檔狀態
     */
    public int getDownloadStatus(long downloadId) {
        // Queries the single row for the id; the cursor is closed in finally even when the status
        // is returned from inside. A result of -1 means no row, such as after removal, and
        // ApkDownloader treats it like a failure.
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    return c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                }
            } finally {
                c.close();
            }
        }
        return -1;
    }

}
