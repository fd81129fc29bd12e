/*
 * Downloads an APK through the system DownloadManager and installs it once it is present and newer
 * than the running app. downloadApk looks up the download id stored in AppPrefs for the file name
 * and asks DownloadManagerHelper for its status. Depending on that status it installs, removes,
 * re-enqueues or just logs that a download is under way. Installation is only offered when the
 * archive's package name equals this app's and its versionCode is higher.
 */
package com.melrotro.amote.robot.ef.haitiandi.download;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.melrotro.amote.robot.ef.haitiandi.util.AppPrefs;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

/**
 * Apk downloader
 */
public class ApkDownloader {

    /**
     * Reads the package name and version code from an APK file on disk; PackageManager returns
     * null when the file cannot be parsed as a package, and isNewerVersion treats that null as not
     * newer.
     */
    private static PackageInfo getArchiveInfo(Context context, String zipFilePath) {
        PackageManager pm = context.getPackageManager();
        return pm.getPackageArchiveInfo(zipFilePath, PackageManager.GET_ACTIVITIES);
    }

    /**
     * Turns a download URI into a file path PackageManager can parse. A non-content URI's path is
     * used directly. A content URI is copied into archive_check.apk in the cache directory,
     * overwriting any earlier copy, and that copy's path is returned; if copying fails, the URI's
     * own path is returned instead.
     */
    private static String getArchivePath(Context context, Uri uri) {
        if (!"content".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(context.getCacheDir(), "archive_check.apk");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            return uri.getPath();
        }
        return file.getPath();
    }

    /**
     * Hands the APK URI to the system installer through an ACTION_VIEW intent; NEW_TASK lets this
     * start from a context that is not an activity.
     */
    public static void installApk(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Download apk
     */
    public static void downloadApk(Context context, String downloadUrl, String saveFileName, String showName) {
        // Each saveFileName gets its own key, so downloads of different files are tracked apart;
        // getDownloadId yields -1 when no id has been stored.
        String PREFERENCE_APK_DOWNLOAD_KEY = "DOWNLOAD_ID" + saveFileName;
        long downloadId = AppPrefs.getInstance().getDownloadId(PREFERENCE_APK_DOWNLOAD_KEY);
        Logger.info("downloadId:" + downloadId);
        if (downloadId != -1) {
            DownloadManagerHelper downloadManagerHelper = DownloadManagerHelper.getInstance(context);
            int downloadStatus = downloadManagerHelper.getDownloadStatus(downloadId);
            Logger.info("status:" + downloadStatus);
            if (downloadStatus == DownloadManager.STATUS_SUCCESSFUL) { // Completed
                Uri zipUri = downloadManagerHelper.getDownloadUri(downloadId);
                Logger.info("uri:" + zipUri);
                if (zipUri != null) {
                    // Check if new version
                    boolean newerVersion = isNewerVersion(getArchiveInfo(context, getArchivePath(context, zipUri)), context);
                    if (newerVersion) { // New version
                        // Install a new version
                        installApk(context, zipUri);
                    } else {
                        // A finished file that is not newer is removed from DownloadManager; the
                        // stored id then matches no row, so the next call sees status -1 and
                        // enqueues again.
                        downloadManagerHelper.getDownloadManager().remove(downloadId);
                    }
                } else {
                    // Download again
                    enqueueDownload(context, downloadUrl, saveFileName, showName);
                }
            } else if (downloadStatus == DownloadManager.STATUS_FAILED || downloadStatus == -1) { // Failed or missing
                // Download again
                enqueueDownload(context, downloadUrl, saveFileName, showName);
            } else {
                Logger.error("apk is already downloading");
            }
        } else {
            enqueueDownload(context, downloadUrl, saveFileName, showName);
        }
    }

    /**
     * Check if new version
     */
    private static boolean isNewerVersion(PackageInfo apkInfo, Context context) {
        boolean newer = false;
        if (apkInfo != null) {
            String packageName = context.getPackageName();
            if (apkInfo.packageName.equals(packageName)) {
                try {
                    PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, 0);
                    if (apkInfo.versionCode > pi.versionCode) {
                        newer = true;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        return newer;
    }

    /**
     * Start download
     */
    private static void enqueueDownload(Context context, String downloadUrl, String saveFileName, String showName) {
        // The new id replaces any earlier one under the same key, so only the latest download per
        // file name is tracked. The context is cast to Activity to post the toast on the UI
        // thread, so callers must pass an Activity.
        long downloadId = DownloadManagerHelper.getInstance(context).enqueueDownload(downloadUrl, saveFileName, showName, "下载完成后点击打开");
        String PREFERENCE_APK_DOWNLOAD_KEY = "DOWNLOAD_ID" + saveFileName;
        AppPrefs.getInstance().saveDownloadId(PREFERENCE_APK_DOWNLOAD_KEY, downloadId);
        Logger.info("apk start download " + downloadId);
        ((Activity)context).runOnUiThread(new ToastRunnable(context));
    }
}
