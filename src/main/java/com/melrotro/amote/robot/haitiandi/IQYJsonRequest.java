/*
 * A JSON request whose headers carry a timestamp and a signature, built again on every getHeaders
 * call.
 */
package com.melrotro.amote.robot.haitiandi;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.melrotro.amote.robot.ef.haitiandi.util.Md5Util;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class IQYJsonRequest extends JsonObjectRequest {
  final IQYActivity activity;

  IQYJsonRequest(IQYActivity activity, int method, String url,
      JSONObject jsonRequest, Response.Listener<JSONObject> listener,
      Response.ErrorListener errorListener) {
    super(method, url, jsonRequest, listener, errorListener);
    this.activity = activity;
  }

  @Override
  public Map<String, String> getHeaders() {
    Map map;
    map = new HashMap();
    long t = System.currentTimeMillis();
    // The int constant widens to long before the XOR, so the value sent as t is not the raw time.
    map.put("t", String.valueOf(t ^ 0x42961e23));
    // The signature is taken over the unmasked millisecond time plus a fixed suffix, not over the
    // header value t.
    String s = t
        + "YOUR_SIGN_SECRET";
    String sign = Md5Util.md5Default(s);
    map.put("sign", sign);
    Logger.info("headers=" + map.toString());
    return map;
  }
}
