/*
 * JSON request for IQYActivity that adds a timestamp header "t" and a signature header "sign" each
 * time Volley asks for headers.
 */
package com.melrotro.amote.robot.control.smallink;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.melrotro.amote.robot.ef.smallink.util.Logger;
import com.melrotro.amote.robot.ef.smallink.util.SignUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class IqyAlbumRequest extends JsonObjectRequest {
    final IQYActivity activity;

    IqyAlbumRequest(IQYActivity activity, int method, String url, JSONObject jsonRequest, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Both headers are built from one currentTimeMillis reading, so t and sign always describe
        // the same moment.
        Map<String, String> headerMap = new HashMap<>();
        long currentTimeMillis = System.currentTimeMillis();
        // t is not the raw millisecond value; it is that value XORed with a fixed constant.
        long timestamp = 0x42961e23L ^ currentTimeMillis;
        headerMap.put("t", String.valueOf(timestamp));
        // sign is SignUtil.sign over the same millisecond value followed by a fixed suffix.
        String sign = SignUtil.sign(currentTimeMillis + "<SIGN_SECRET>");
        headerMap.put("sign", sign);
        Logger.info("headers=" + headerMap.toString());
        return headerMap;
    }
}
