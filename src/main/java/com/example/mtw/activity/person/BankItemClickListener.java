/*
 * Handles a tap in the bank picker list. The tapped entry from the activity's allBank_list fills
 * the bank field, and the "其它银行" entry switches the form into custom-bank mode with an extra input
 * shown. The popup holding the list is closed afterwards.
 */
package com.example.mtw.activity.person;

import android.view.View;
import android.widget.AdapterView;

class BankItemClickListener implements AdapterView.OnItemClickListener {
    final Withdraw_Activity activity;

    BankItemClickListener(Withdraw_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                            long arg3) {
        // The entry is matched by its name, not its id. In this branch bankId keeps whatever value
        // it had before.
        if ("其它银行".equals(activity.allBank_list.get(arg2).getName())) {
            activity.isBankCus = true;
            activity.et_kaihuyinhangCus.setVisibility(android.view.View.VISIBLE);
            activity.et_kaihuyinhang.setText(activity.allBank_list.get(arg2).getName());
        } else {
            activity.bankId = activity.allBank_list.get(arg2).getId();
            activity.et_kaihuyinhang.setText(activity.allBank_list.get(arg2).getName());
            activity.isBankCus = false;
            activity.et_kaihuyinhangCus.setVisibility(android.view.View.GONE);
        }
        // The popup is dismissed only while it is actually showing.
        if (activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
    }

}
