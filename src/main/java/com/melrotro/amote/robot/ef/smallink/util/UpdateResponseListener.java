/*
 * Handles the update-check response body as XML. It converts the body to JSON with org.json's XML
 * helper and reads the update element. When AgeUtil.isGreaterThan returns true for the server
 * versionCode against the app's own, it asks UpdateChecker to show the dialog. Any conversion,
 * missing-field or comparison exception is logged and passed to the listener's onError. A version
 * that does not qualify produces no callback at all.
 */
package com.melrotro.amote.robot.ef.smallink.util;

import com.android.volley.Response;
import com.melrotro.amote.robot.control.smallink.MyApplication;

import org.json.JSONObject;
import org.json.XML;

class UpdateResponseListener implements Response.Listener<String> {
    final UpdateChecker updateChecker;

    UpdateResponseListener(UpdateChecker updateChecker) {
        this.updateChecker = updateChecker;
    }

    public void parseUpdateXml(String xml) {
        try {
            JSONObject root = XML.toJSONObject(xml);
            Logger.error("" + root.toString());

            JSONObject update = root.getJSONObject("update");

            if(AgeUtil.isGreaterThan(update.getInt("versionCode"), MyApplication.getInstance().getVersionCode())) {
                Logger.error("APK有升级");
                updateChecker.showUpdateDialog(update);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("JSONException...升级XML数据转JSON异常");
            // Passes the exception itself to the listener.
            updateChecker.listener.onError(e);
        }
    }

    @Override
    public void onResponse(String response) {
        parseUpdateXml(response);
    }
}
