/*
 * Checks the server for a newer app build and asks the user whether to update. checkUpdate sends
 * the fixed app id and the running versionCode to VodApi. UpdateCallback parses the reply and
 * calls showUpdateDialog, whose confirm button passes the update data to the ResultCallback given
 * here, while the other button only dismisses.
 */
package com.melrotro.amote.robot.ef.haitiandi.util;

import android.app.Dialog;
import android.content.Context;

import com.melrotro.amote.robot.haitiandi.MyApplication;
import com.melrotro.amote.robot.ef.haitiandi.api.VodApi;
import com.melrotro.amote.robot.ef.haitiandi.entity.HTDdata;
import com.melrotro.amote.robot.ef.haitiandi.listener.ResultCallback;

/**
 * Apk auto upadte
 */
public class ApkUpdater {

    private String appId;
    private Context context;
    private String packageName;
    private boolean checkEnabled = true;
    private String versionCode;
    ResultCallback listener;

    public ApkUpdater(Context context, ResultCallback listener) {
        this.context = context;
        this.listener = listener;
        this.packageName = context.getPackageName();
        this.appId = "xiaomo1";
        this.versionCode = "" + MyApplication.getInstance().getVersionCode();
    }

    /**
     * Check update
     */
    public void checkUpdate() {
        Logger.info("autoUpdataApk");
        VodApi.getInstance().checkUpdate(appId, versionCode, new UpdateCallback(this));
    }

    /**
     * Update hint
     *
     * @param data update info
     */
    protected void showUpdateDialog(HTDdata data) {
        // Shows the new version and upgrade message in a dialog that touching outside cannot
        // close; any exception while building or showing it is printed and no dialog appears.
        try {
            String version = data.getLast_version();
            String message = data.getUpgrade_message();
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context,
                    5);
            builder.setTitle("有新版本可供更新");
            builder.setMessage("新版本：" + version + "\n" + "更新描述：" + "\n" + message);
            builder.setPositiveButton("更新", new UpdateConfirmListener(this, data));
            builder.setNegativeButton("无情的拒绝", new UpdateCancelListener(this));
            Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
