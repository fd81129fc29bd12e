/*
 * Wraps a single Gson.fromJson call with a fresh Gson each time. Callers cannot tell a parse
 * failure from null or empty input, since Gson returns null for those as well.
 */
package com.melrotro.amote.robot.ef.smallink.util;

import com.google.gson.Gson;

public class GsonHelper {
    /**
     * 从json串转换到T类对象，失败时返回null
     */
    public static <T> T fromJson3(String jsonString, Class<T> clazz) {
        T obj = null;

        try {
            Gson gson = new Gson();
            obj = gson.fromJson(jsonString, clazz);
        } catch (Exception e) {
        }

        return obj;
    }

}
