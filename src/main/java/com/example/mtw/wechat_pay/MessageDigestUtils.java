package com.example.mtw.wechat_pay;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests bytes with MD5 into lower-case hex; pay passwords are sent as this digest, upper-cased by
 * the callers.
 */
public class MessageDigestUtils {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public static String getMessageDigest(byte[] buffer) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(buffer);
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                out[i * 2] = HEX[(digest[i] >> 4) & 0xf];
                out[i * 2 + 1] = HEX[digest[i] & 0xf];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
