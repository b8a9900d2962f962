/*
 * Writes each received message string straight into the pay activity's et_message_code field,
 * replacing whatever text it held.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.BroadcastReceiver.OnReceivedListener;

class DuihuanSmsCodeReceiver implements OnReceivedListener {
    private final Activitys_Duihuan_Pay_Activity activity;

    DuihuanSmsCodeReceiver(Activitys_Duihuan_Pay_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceived(String message) {
        activity.et_message_code.setText(message);
    }
}
