package com.example.mtw.common;

import android.util.Log;

/**
 * Writes error-level log lines tagged with the simple name of the calling class.
 */
public class LogUtil2 {
    public static void e(String msg) {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        String tag = "mtw";
        if (trace.length > 1) {
            String cls = trace[1].getClassName();
            tag = cls.substring(cls.lastIndexOf('.') + 1);
        }
        Log.e(tag, String.valueOf(msg));
    }
}
