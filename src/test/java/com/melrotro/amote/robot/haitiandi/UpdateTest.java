/*
 * Tests the update check that the main screen runs each time it starts. With the served version
 * data, the screen shows an AlertDialog offering a newer version. Its positive button either
 * queues a DownloadManager request for the APK or, once a finished newer APK exists, starts the
 * installer. setUp logs in and binds the robot through Session. tearDown restores the default
 * served data, so one test's change does not reach the next.
 */
package com.melrotro.amote.robot.haitiandi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.melrotro.amote.robot.ef.haitiandi.download.DownloadManagerHelper;
import com.melrotro.amote.robot.ef.haitiandi.util.AppPrefs;

import java.io.ByteArrayInputStream;
import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Update check and download, on every start of the main screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UpdateTest {
    /**
     * The download URI the served version entry is expected to give.
     */
    private static final String APK = "http://vod.example/files/apk/haitiandi-1.1.apk";

    @Before
    public void setUp() throws Exception {
        Session.fresh();
        Session.bound();
    }

    @After
    public void tearDown() {
        // Undoes changes such as the version override in sameVersionShowsNothing.
        MoreStubData.plain();
    }

    /** Starts the main screen; returns the update dialog it shows, or null. */
    private static AlertDialog start() {
        Session.main();
        // Waits up to about 10 s. When no dialog appears, the full wait passes and start returns
        // null.
        Session.until(() -> shown() != null);
        return shown();
    }

    private static AlertDialog shown() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    private static DownloadManager downloads() {
        // This is the helper's DownloadManager, whose shadow records the requests the app queued.
        return DownloadManagerHelper.getInstance(RuntimeEnvironment.getApplication()).getDownloadManager();
    }

    /** The id the app remembers for its update download. */
    private static long downloadId() {
        return AppPrefs.getInstance().getDownloadId("DOWNLOAD_IDxiaomo.apk");
    }

    @Test
    public void newerVersionShowsTheDialog_updateQueuesItsDownload() {
        AlertDialog dialog = start();
        assertNotNull(dialog);
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // The message must carry the served version name and its release notes.
        assertTrue(message, message.contains("新版本：1.1") && message.contains("修复已知问题，优化播放体验"));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(100);
        assertEquals(1, shadowOf(downloads()).getRequestCount());
        // The request is looked up by the id the app stored, so this also checks that the stored
        // id matches the queued download.
        assertEquals(APK, shadowOf(shadowOf(downloads()).getRequest(downloadId())).getUri().toString());
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sameVersionShowsNothing() throws Exception {
        // The server's newest version is this one (1).
        MoreStubData.serve(data -> data.getAsJsonObject("vod").getAsJsonArray("versions").get(0)
                .getAsJsonObject().addProperty("version_code", 1));
        assertNull(start());
    }

    @Test
    public void finishedNewerDownloadGoesToTheInstaller() {
        start().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(100);
        // The download finishes: an APK of this app, version 2.
        long id = downloadId();
        // Marks the queued download as finished, so the next start finds it complete.
        shadowOf(shadowOf(downloads()).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo apk = new PackageInfo();
        apk.packageName = app.getPackageName();
        // Version 2 with this app's package name makes the downloaded archive newer than the
        // installed app.
        apk.versionCode = 2;
        // The finished download is a content URI; its bytes are read into a file in the cache.
        Uri uri = DownloadManagerHelper.getInstance(app).getDownloadUri(id);
        // One byte is enough for the content URI to be readable when its bytes are copied to the
        // cache file.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[1]));
        String path = new File(app.getCacheDir(), "archive_check.apk").getPath();
        // The archive info is registered for this cache path. A different path would return no
        // package info for the copied file.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(path, apk);
        // Drains the intents started so far, so the next nextStarted returns the one the second
        // click starts.
        while (Screens.nextStarted() != null) {
            // forget what was started so far
        }

        // A second start of the main screen shows the dialog again. This time the click should
        // open the installer instead of queueing a download.
        start().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(100);
        Intent install = Screens.nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer is given the download's content URI with the APK MIME type.
        assertEquals(DownloadManagerHelper.getInstance(app).getDownloadUri(id), install.getData());
    }
}
