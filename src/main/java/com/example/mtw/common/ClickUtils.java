package com.example.mtw.common;

import android.os.SystemClock;

/**
 * Guards against repeated taps: a click within half a second of the last accepted one is fast.
 */
public class ClickUtils {
    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime = -1;

    /** True when this click came too soon after the last accepted one, which then counts. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime >= 0 && now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
