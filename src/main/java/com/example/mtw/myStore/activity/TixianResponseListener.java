/*
 * Handles the reply to a withdrawal request. Before the status is checked, it calls
 * setPersonalBank with the account details held on the activity, so that call runs whether or not
 * the withdrawal succeeded. Success opens a HintDialog whose confirm button is handled by
 * TixianSuccessDialogListener. Failure logs out on code 1, shows a busy toast on 99, and otherwise
 * shows the server's msg.
 */
package com.example.mtw.myStore.activity;

import org.json.JSONObject;

import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.customview.dialog.HintDialog;
import com.example.mtw.myStore.account.UserAccount;

class TixianResponseListener implements com.android.volley.r<JSONObject> {

    final Activity_Caiwu_Tixian activity;

    TixianResponseListener(Activity_Caiwu_Tixian caiwuTixian) {
        activity = caiwuTixian;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {

        activity.setPersonalBank(activity.name, activity.accountBank, activity.card, activity.bankName, activity.zhifu_type);
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            HintDialog hintDialog = new HintDialog(activity);
            hintDialog.setHint("提现成功");
            hintDialog.setOnPositiveClickListener(new TixianSuccessDialogListener(this));
            hintDialog.setBtnText("确定");
            hintDialog.setTitle("温馨提示");
            hintDialog.show();
        } else {
            if (ResponseParser.getResultCode(response) == 1) {
                UserAccount.getInstance().onLogout();

            } else if (ResponseParser.getResultCode(response) == 99) {
                ToastUtil.showToast("服务器繁忙，请稍后再试");
            } else {
                ToastUtil.showToast(response.optString("msg"));
            }

        }
    }
}
