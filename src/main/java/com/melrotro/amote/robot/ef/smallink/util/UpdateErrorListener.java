/*
 * Volley failure handler for the update check. It logs a fixed message and forwards the
 * VolleyError's message, which may be null, to UpdateChecker's listener.onError.
 */
package com.melrotro.amote.robot.ef.smallink.util;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UpdateErrorListener implements Response.ErrorListener {
    final UpdateChecker updateChecker;

    UpdateErrorListener(UpdateChecker updateChecker) {
        this.updateChecker = updateChecker;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error("JSONException...升级检测异常");
        updateChecker.listener.onError(error.getMessage());
    }
}
