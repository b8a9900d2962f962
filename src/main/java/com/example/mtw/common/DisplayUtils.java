package com.example.mtw.common;

import android.content.Context;

/**
 * Converts sizes between dp and pixels for the screen's density.
 */
public class DisplayUtils {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
