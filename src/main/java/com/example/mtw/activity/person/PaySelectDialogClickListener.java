package com.example.mtw.activity.person;

import android.content.DialogInterface;

/**
 * Dialog confirm handler that starts third-party settlement based on the type string.
 */
class PaySelectDialogClickListener implements android.content.DialogInterface.OnClickListener {
    final OrderZhiFu_Activity this$0;
    final String val$type;

    PaySelectDialogClickListener(OrderZhiFu_Activity orderZhiFu_Activity, String type) {
        this.this$0 = orderZhiFu_Activity;
        this.val$type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        // "c" is tested first, so a type containing both letters goes to alipaySettlement.
        if (this.val$type.contains("c")) {
            this.this$0.alipaySettlement();
        } else if (this.val$type.contains("b")) {
            this.this$0.weChatSettlement(this.this$0.money + "");
        }
    }
}
