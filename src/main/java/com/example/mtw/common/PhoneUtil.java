package com.example.mtw.common;

import android.content.Intent;
import android.net.Uri;

import com.example.mtw.MyApplication;

/**
 * Opens the system dialer with a number filled in.
 */
public class PhoneUtil {
    public static void Call(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getContext().startActivity(intent);
    }
}
