package com.melrotro.amote.robot.ef.haitiandi.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs the audio API requests: SHA-1 of the text's UTF-8 bytes, as lower-case hex.
 */
public class DigestUtil {

    public static String digest(String text) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
        byte[] hash = messageDigest.digest(text.getBytes(Charset.forName("UTF-8")));
        StringBuilder hex = new StringBuilder();
        for (byte b : hash) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
