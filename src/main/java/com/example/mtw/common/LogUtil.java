package com.example.mtw.common;

import android.util.Log;

/**
 * Writes error-level log lines under the given tag.
 */
public class LogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
