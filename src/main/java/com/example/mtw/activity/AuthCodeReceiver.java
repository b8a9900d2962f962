/*
 * Fills the order page's auth code field with a received message, and does nothing while
 * et_authCode is still null.
 */
package com.example.mtw.activity;

import com.example.mtw.BroadcastReceiver.OnReceivedListener;

/**
 * 读取到验证码后填入验证码输入框的回调
 *
 *
 */
class AuthCodeReceiver implements OnReceivedListener {
    private final Settlement_Order_Activity activity;

    AuthCodeReceiver(Settlement_Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceived(String message) {
        if (activity.et_authCode != null) {
            activity.et_authCode.setText(message);
        }
    }
}
