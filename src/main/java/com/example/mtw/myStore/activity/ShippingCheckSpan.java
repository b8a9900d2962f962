/*
 * A clickable text span that ticks the activity's shipping checkbox when clicked.
 */
package com.example.mtw.myStore.activity;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 自定义的可点击文字，点击时勾选运费选项
 */
class ShippingCheckSpan extends ClickableSpan {

    final XiaofeiStart_Activity activity;

    ShippingCheckSpan(XiaofeiStart_Activity the) {
    activity = the;
}
    @Override
    public void onClick(View widget) {
        // It only ever checks the box; clicking while it is already checked leaves it checked
        // rather than toggling it.
        if(!activity.cb_store_yunfei.isChecked()){
            activity.cb_store_yunfei.setChecked(true);
        }
    }
}
