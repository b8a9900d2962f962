package com.example.mtw.common;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.example.mtw.MyApplication;

/**
 * Shows a short toast on the application context. Calls from a background thread are posted to
 * the main thread, and a null text shows as an empty toast.
 */
public class ToastUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showToast(final String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(text);
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    show(text);
                }
            });
        }
    }

    private static void show(String text) {
        Toast.makeText(MyApplication.getContext(), text == null ? "" : text, Toast.LENGTH_SHORT).show();
    }
}
