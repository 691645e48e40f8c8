package com.renribex.wezhuan.mobile.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Passwords are sent as the lowercase hex MD5 of the text ("123456" gives
 * e10adc3949ba59abbe56e057f20f883e).
 */
public class PasswordUtils {

    /**
     * Hashes the text's UTF-8 bytes with MD5 and writes the 16 digest bytes as 32 lowercase hex
     * digits. A null text throws NullPointerException.
     */
    public static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // & 0xff turns a negative byte such as -1 into 255, so the output is "ff". %02x
                // pads small values, so 10 becomes "0a".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide MD5, so this should not happen in
            // practice; it is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
