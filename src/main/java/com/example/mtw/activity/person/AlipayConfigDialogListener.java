package com.example.mtw.activity.person;

import android.content.DialogInterface;

/**
 * Closes the pay screen when Alipay is not configured.
 */
class AlipayConfigDialogListener implements DialogInterface.OnClickListener {
    final OrderZhiFu_Activity activity;

    AlipayConfigDialogListener(OrderZhiFu_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
