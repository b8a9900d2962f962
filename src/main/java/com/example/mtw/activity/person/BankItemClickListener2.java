/*
 * Reacts to a choice in the bank popup list by filling the bank field, switching the custom bank
 * input on or off, and closing the popup.
 */
package com.example.mtw.activity.person;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选择银行后的回调
 */
class BankItemClickListener2 implements AdapterView.OnItemClickListener {

    private final ZhanghuYue_Activity activity;

    BankItemClickListener2(ZhanghuYue_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The 其它银行 entry turns on custom mode and shows et_kaihuyinhangCus; bankId keeps whatever
        // value it had before.
        if ("其它银行".equals(activity.allBank_list.get(i).getName())) {
            activity.isBankCus = true;
            activity.et_kaihuyinhangCus.setVisibility(View.VISIBLE);
            activity.et_kaihuyinhang.setText(activity.allBank_list.get(i).getName());
        } else {
            // A listed bank stores its id, clears custom mode and hides the custom input.
            activity.bankId = activity.allBank_list.get(i).getId();
            activity.et_kaihuyinhang.setText(activity.allBank_list.get(i).getName());
            activity.isBankCus = false;
            activity.et_kaihuyinhangCus.setVisibility(View.GONE);
        }
        // Dismisses only if the popup is still showing.
        if (activity.popupWindow.isShowing()) activity.popupWindow.dismiss();
    }
}
