/*
 * Handles a tap in the bank-selection popup on Activity_Caiwu_Tixian, reading the tapped entry
 * from allBank_list by position.
 */
package com.example.mtw.myStore.activity;

import android.view.View;
import android.widget.AdapterView;

class BankItemClickListener implements AdapterView.OnItemClickListener {

    final Activity_Caiwu_Tixian activity;

    BankItemClickListener(Activity_Caiwu_Tixian caiwuTixian) {
        activity = caiwuTixian;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The entry named 其它银行 switches to custom bank input. isBankCus becomes true and the
        // free-text field is shown, while bankId and et_kaihuyinhang keep their previous values.
        if ("其它银行".equals(activity.allBank_list.get(position).getName())) {
            activity.isBankCus = true;
            activity.et_kaihuyinhangCus.setVisibility(View.VISIBLE);
        } else {
            activity.bankId = activity.allBank_list.get(position).getId();
            activity.et_kaihuyinhang.setText(activity.allBank_list.get(position).getName());
            activity.isBankCus = false;
            activity.et_kaihuyinhangCus.setVisibility(View.GONE);
        }
        // The popup is closed in both branches.
        if (activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }

    }
}
