/*
 * Builds a request URL on a fixed base from caller-supplied query parameters and offers two device
 * identifiers for use as values. Construction makes sure a process-wide token is cached from
 * OpenUdidManager, initializing that manager on first need. Parameters added with addParam are
 * URL-encoded in insertion order by buildUrl.
 */
package com.melrotro.amote.robot.ef.haitiandi.partner;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.melrotro.amote.robot.ef.haitiandi.util.Md5Util;
import com.melrotro.amote.robot.ef.haitiandi.util.TelephonyUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class PartnerUrlBuilder {

    /**
     * Static, so it is fetched once per process and shared by every instance; it is fetched again
     * only while still empty.
     */
    private static String cachedToken = null;

    private Context context;

    private Map<String, String> params;

    public PartnerUrlBuilder(Context context) {
        this.context = context;
        initCache(context);
        // LinkedHashMap keeps insertion order, so the query lists parameters as added; re-adding a
        // name replaces its value but keeps its first position.
        this.params = new LinkedHashMap<String, String>();
    }

    private byte[] encodeParams(Map<String, String> params, String paramsEncoding) {
        StringBuilder encodedParams = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                encodedParams.append(URLEncoder.encode(entry.getKey(), paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode(entry.getValue(), paramsEncoding));
                encodedParams.append('&');
            }
            // Drops the trailing '&'; e.g. a = "x y" and b = "1" encode to a=x+y&b=1.
            encodedParams.deleteCharAt(encodedParams.length() - 1);
            return encodedParams.toString().getBytes(paramsEncoding);
        } catch (UnsupportedEncodingException uee) {
            throw new RuntimeException("Encoding not supported: " + paramsEncoding, uee);
        }
    }

    public String buildUrl() {
        String url = "http://partner.vip.qiyi.com/openapi/home_page?" + new String(encodeParams(params, "UTF-8"));
        return url;
    }

    public void initCache(Context context) {
        if (TextUtils.isEmpty(cachedToken)) {
            if (!OpenUdidManager.isInitialized()) {
                OpenUdidManager.init(context);
            }
            cachedToken = OpenUdidManager.getOpenUdid();
        }
    }

    public void addParam(String name, String value) {
        params.put(name, value);
    }

    public String macAddress() {
        WifiManager wifiMan = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMan.getConnectionInfo();
        String rawMac = wifiInfo == null ? null : wifiInfo.getMacAddress();
        // No Wi-Fi info or no MAC yields an empty string rather than a hash.
        if (rawMac == null) {
            return "";
        }
        // e.g. aa:bb:cc:dd:ee:ff becomes AABBCCDDEEFF before MD5 hex hashing.
        String macAddr = rawMac.toUpperCase().replaceAll(":", "");
        return Md5Util.md5Hex(macAddr);
    }

    public String deviceId() {
        TelephonyManager telephonyManager = TelephonyUtil.getTelephonyManager(context);
        return TelephonyUtil.getDeviceId(telephonyManager);
    }
}
