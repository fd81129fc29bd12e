// Stand-in for afinal's AjaxParams (net.tsz.afinal.http), which no registry serves: the fields
// of a form POST, kept in the order they were put.
package net.tsz.afinal.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class AjaxParams {
    private final Map<String, String> params = new LinkedHashMap<String, String>();

    /** A null value is kept here but left out of the request body, having no text to send. */
    public void put(String key, String value) {
        params.put(key, value);
    }

    /** The fields as an application/x-www-form-urlencoded body: k=v&k2=v2, values UTF-8 encoded. */
    public String getParamString() {
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return body.toString();
    }

    @Override
    public String toString() {
        return getParamString();
    }
}
