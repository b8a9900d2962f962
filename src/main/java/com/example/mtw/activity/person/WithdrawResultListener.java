package com.example.mtw.activity.person;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.customview.dialog.HintDialog;

import org.json.JSONObject;

/**
 * Answers a withdrawal: on success sets result 1 and shows "提现成功", whose button closes the
 * screen; otherwise shows the busy notice (99) or the server's msg.
 */
class WithdrawResultListener implements r<JSONObject> {
    private final Withdraw_Activity activity;

    WithdrawResultListener(Withdraw_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            activity.setResult(1);
            HintDialog hintDialog = new HintDialog(activity);
            hintDialog.setHint("提现成功");
            hintDialog.setOnPositiveClickListener(new WithdrawSuccessListener(activity));
            hintDialog.show();
        } else if (ResponseParser.getResultCode(response) == 99) {
            ToastUtil.showToast("服务器繁忙，请稍后再试");
        } else {
            ToastUtil.showToast(response.optString("msg"));
        }
    }
}
