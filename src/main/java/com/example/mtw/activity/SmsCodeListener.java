/*
 * Fills RegisterActivity's et_authCode field with each message string passed to onReceived.
 */
package com.example.mtw.activity;

import com.example.mtw.BroadcastReceiver.OnReceivedListener;

class SmsCodeListener implements OnReceivedListener {
    final RegisterActivity activity;

    SmsCodeListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceived(String message) {
        activity.et_authCode.setText(message);
    }
}
