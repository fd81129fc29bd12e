/*
 * Static, non-final settings read across the app: an app key and secret, an API version, and the
 * audio service's list and query URLs.
 */
package com.melrotro.amote.robot.ef.haitiandi.util;

public class Config {

    public static String appKey = "YOUR_APP_KEY";
    public static String appSecret = "YOUR_APP_SECRET";
    public static int apiVersion=1;

    //音乐服务接口
    public static String audioListUrl = "http://open.idaddy.cn/audio/v2/list";
    /**
     * Ends with "?", so callers append query parameters directly to this string.
     */
    public static String audioQueryUrl = "http://open.idaddy.cn/audio/v2/query?";
}
