/*
 * Builds a string of the requested length from 62 letters and digits, each picked by
 * java.util.Random, and logs it; zero or negative length yields an empty string.
 */
package com.melrotro.amote.robot.ef.haitiandi.util;

import java.util.Random;

//生成长度字符串
public class RandomStringUtil {
    public static String randomString(int length) {
        Random rd = new Random();
        StringBuffer sb = new StringBuffer();
        final String ALLCHAR = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

        for(int i=0; i<length; i++) {
            sb.append(ALLCHAR.charAt(rd.nextInt(ALLCHAR.length())));
        }
        Logger.info("随机数="+sb.toString());
        return sb.toString();
    }
}
