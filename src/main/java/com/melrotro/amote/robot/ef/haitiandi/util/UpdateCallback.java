/*
 * Receives the server's update-check reply for ApkUpdater and parses it into update data, showing
 * the update dialog when every level of that data is present. A null or empty body, an unparsable
 * reply or any missing level ends handling without notice to the user.
 */
package com.melrotro.amote.robot.ef.haitiandi.util;

import android.text.TextUtils;

import com.melrotro.amote.robot.ef.haitiandi.entity.HTDdata;
import com.melrotro.amote.robot.ef.haitiandi.entity.HTDupdata;
import com.melrotro.amote.robot.ef.haitiandi.entity.HTDupdatainfo;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;

class UpdateCallback extends AjaxCallBack {
    final ApkUpdater updater;

    UpdateCallback(ApkUpdater updater) {
        super();
        this.updater = updater;
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        // Failures only log the message; no dialog appears.
        super.onFailure(t, errorNo, strMsg);
        Logger.error(strMsg);
    }

    @Override
    public void onSuccess(Object t) {
        super.onSuccess(t);
        if (t == null) {
            return;
        }
        String json = (String) t;
        Logger.info("updataApk json>>>>>" + json);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        HTDupdatainfo info = GsonUtil.fromJson2(json,
                HTDupdatainfo.class);
        if (info == null) {
            return;
        }
        HTDupdata data = info.getData();
        if (data == null) {
            return;
        }
        // The update entry carries both the download URL logged here and the version text shown in
        // the dialog.
        HTDdata downUrl = data.getUpdate();
        if (downUrl == null) {
            return;
        }

        Logger.info("downUrl:" + downUrl.getDownload_url());

        try {
            if (false)
                throw new JSONException("");
            updater.showUpdateDialog(downUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
