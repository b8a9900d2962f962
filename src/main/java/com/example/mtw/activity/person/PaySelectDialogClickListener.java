/*
 * On any dialog button, starts Alipay settlement when type contains "c". Otherwise it starts
 * WeChat settlement with the activity's money when type contains "b".
 */
package com.example.mtw.activity.person;

import android.content.DialogInterface;

class PaySelectDialogClickListener implements android.content.DialogInterface.OnClickListener {
    final OrderZhiFu_Activity activity;
    final String type;

    PaySelectDialogClickListener(OrderZhiFu_Activity orderZhiFu_Activity, String type) {
        this.activity = orderZhiFu_Activity;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        // "c" is tested first, so "ac" goes to Alipay and "a" alone does nothing.
        if (this.type.contains("c")) {
            this.activity.alipaySettlement();
        } else if (this.type.contains("b")) {
            this.activity.weChatSettlement(this.activity.money + "");
        }
    }
}
