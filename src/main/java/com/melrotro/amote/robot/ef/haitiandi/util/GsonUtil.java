/*
 * Parses JSON into the given class with a fresh Gson, returning null instead of throwing on any
 * failure.
 */
package com.melrotro.amote.robot.ef.haitiandi.util;

import com.google.gson.Gson;

public class GsonUtil {
    


    public static <T> T fromJson2(String json, Class<T> type) {
        T t0 = null;
        try {
            Gson gson = new Gson();
            t0 = gson.fromJson(json, type);
        } catch (Exception e) {
        }
        return t0;
    }



}
