package com.example.mtw.common;

/**
 * Tells whether a text is a web address the image loader can fetch.
 */
public class UrlUtils {
    /** True for a non-empty http:// or https:// address. */
    public static boolean isUrl(String s) {
        return s != null && (s.startsWith("http://") || s.startsWith("https://")) && s.length() > "https://".length();
    }
}
