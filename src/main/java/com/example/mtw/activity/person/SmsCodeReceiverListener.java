/*
 * Fills the password screen's et_authCode with each code it receives, replacing any text already
 * there.
 */
package com.example.mtw.activity.person;

import com.example.mtw.BroadcastReceiver.OnReceivedListener;

class SmsCodeReceiverListener implements OnReceivedListener {
    final PswManager_Activity activity;

    SmsCodeReceiverListener(PswManager_Activity pswManager_Activity) {
        this.activity = pswManager_Activity;
    }

    @Override
    public void onReceived(String code) {
        this.activity.et_authCode.setText(code);
    }
}
