/*
 * Confirms the code typed into the redemption dialog. The text is trimmed; a non-empty code is
 * passed with the dialog to the adapter listener's presentRefrigerator, and an empty one shows a
 * prompt to fill it in.
 */
package com.example.mtw.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.mtw.common.ToastUtil;
import com.example.mtw.customview.dialog.CustomDialog;

class RedeemCodeConfirmListener implements View.OnClickListener {
    final CheckPickupCodeClickListener clickListener;
    final EditText et_duihuan;
    final CustomDialog customDialog;

    RedeemCodeConfirmListener(CheckPickupCodeClickListener clickListener, EditText et_duihuan, CustomDialog customDialog) {
        this.clickListener = clickListener;
        this.et_duihuan = et_duihuan;
        this.customDialog = customDialog;
    }

    @Override
    public void onClick(View v) {
        // Trimming makes a field of only spaces count as empty, e.g. "  " becomes "".
        String code = et_duihuan.getText().toString().trim();
        if (clickListener.adapter.onShakeListRefreshListener != null && !TextUtils.isEmpty(code)) {
            clickListener.adapter.onShakeListRefreshListener.presentRefrigerator(code, customDialog);
        } else if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast("请填写兑换码");
        }
    }
}
