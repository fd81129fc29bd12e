/*
 * Three ways to hash a string with MD5 into 32 lowercase hex characters. md5Hex and md5Default
 * encode with the platform default charset, while md5Utf8 always encodes as UTF-8, so results can
 * differ for non-ASCII input. Each returns null when hashing fails; md5Hex and md5Default also
 * catch the exception a null string raises, while md5Utf8 catches only the two checked exceptions,
 * so its null input throws.
 */
package com.melrotro.amote.robot.ef.haitiandi.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {


    /**
     * 返回字符串的md5码
     *
     * @param string
     */
    public static final String md5Hex(String string) {
        char digits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f'};
        String mResult = null;
        try {
            byte[] source = string.getBytes();
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(source);
            byte[] tmp = md.digest();
            char[] str = new char[tmp.length * 2];
            int k = 0;
            for (int i = 0; i < tmp.length; ++i) {
                byte value = tmp[i];
                // The byte is sign-extended to int before the shift, so the mask is what keeps
                // only the high nibble: byte -1 (0xff) becomes 0x0fffffff after >>> 4, and & 0xf
                // leaves 15, giving 'f'.
                str[k++] = digits[value >>> 4 & 0xf];
                str[k++] = digits[value & 0xf];
            }
            mResult = new String(str);
        } catch (Exception e) {
        }
        return mResult;

    }

    private static String toHexString(MessageDigest md5) {
        byte[] tmp = md5.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : tmp) {
            // Each masked value is 0 to 15, so toHexString yields exactly one digit and every byte
            // gives two characters with leading zeros kept.
            sb.append(Integer.toHexString((b >> 4) & 15));
            sb.append(Integer.toHexString(b & 15));
        }
        return sb.toString().toLowerCase();
    }

    /**
     * @param string 需要加密的字符串
     * @return 加密后的16进制字符串
     */
    public static String md5Default(String string) {
        String mResult = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(string.getBytes());
            mResult = toHexString(md5);
        } catch (Exception e) {
        }
        return mResult;
    }

    public static String md5Utf8(String str) {
        MessageDigest digest;
        String mResult = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            byte[] result = digest.digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(result.length * 2);
            for (byte b : result) {
                // Masking turns the signed byte into 0 to 255, e.g. -1 becomes 255 and prints
                // "ff".
                int tmp = b & 255;
                // Pads single-digit values, so 0x0a becomes "0a" instead of "a" and the output
                // stays 32 characters.
                if (tmp < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(tmp));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return mResult;
    }
}
