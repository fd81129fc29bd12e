package com.melrotro.amote.robot.ef.smallink.util;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;

/**
 * Decodes the body as UTF-8 whatever charset the response headers name, unlike StringRequest's own
 * parsing.
 */
class XmlStringRequest extends StringRequest {
    final UpdateChecker updateChecker;

    /**
     * Creates a new request with the given method.
     *
     * @param method the request method to use
     * @param url    URL to fetch the string at
     */
    XmlStringRequest(UpdateChecker updateChecker,
                     int method,
                     String url,
                     Response.Listener<String> listener,
                     Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.updateChecker = updateChecker;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String result = null;

        try {
            // UTF-8 is always supported in Java, so result is not left null here.
            result = new String(response.data, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Cache headers are still parsed so Volley's cache rules apply to this response.
        return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
    }
}
