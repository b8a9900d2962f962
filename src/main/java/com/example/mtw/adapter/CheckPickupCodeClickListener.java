/*
 * Opens a dialog for entering a redemption code, unless adapter.fastClickContorl() returns true.
 * The store_check_pickup_code_dialog layout gets its hint and button text replaced. Its confirm
 * button gets a RedeemCodeConfirmListener that holds the input field and the dialog, so the code
 * can be read and the dialog passed on.
 */
package com.example.mtw.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.customview.dialog.CustomDialog;

class CheckPickupCodeClickListener implements View.OnClickListener {
    final ShakeDetailAdapter adapter;

    CheckPickupCodeClickListener(ShakeDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Checked before any dialog is built, so a rejected tap creates nothing.
        if (adapter.fastClickContorl()) return;
        CustomDialog customDialog = new CustomDialog(adapter.context, R.layout.store_check_pickup_code_dialog);
        customDialog.setCancelable(true);
        final EditText et_duihuan = (EditText) customDialog.findViewById(R.id.et_authCode);
        et_duihuan.setHint("请输入兑换验证码");
        final TextView tv_check = (TextView) customDialog.findViewById(R.id.tv_check);
        tv_check.setText("验证兑换码");
        tv_check.setOnClickListener(new RedeemCodeConfirmListener(this, et_duihuan, customDialog));
        customDialog.show();
    }
}
