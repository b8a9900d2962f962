/*
 * Decides where the marketing entry leads, based on the status response. With code 00 and a
 * campaign not started, the user gets a recharge hint if the cached coin balance is zero or less,
 * otherwise XiaofeiStart_Activity. A started campaign opens XiaoFeiProduct_Activity. Login or
 * store-availability failures log out, and any other code shows a busy toast.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;

import com.android.volley.r;
import com.example.mtw.customview.dialog.HintDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;

import org.json.JSONObject;

class YingxiaoStatusCallback implements r<JSONObject> {
    final Activity_StoreMain_yingxiaoHuodong activity;

    YingxiaoStatusCallback(Activity_StoreMain_yingxiaoHuodong activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o, JSONObject response) {
        String code = response.optString("code");
        // optInt returns 0 when isStart is missing, which counts as not started.
        int isStart = response.optInt("isStart");
        int isPay = response.optInt("isPayDeliveryMoney");
        if (code.equals("00")) {
            if (isStart == 0) {
                // Uses the JinbiYuE last stored on this activity, which is the value the coin
                // balance response writes.
                if (activity.JinbiYuE <= 0) {
                    HintDialog hintDialog = new HintDialog(activity);
                    hintDialog.setHint("您当前金币为0，请充值");
                    hintDialog.setBtnText("去充值");
                    // The recharge listener gets this callback so it can reach the activity after
                    // dismissing the hint.
                    hintDialog.setOnPositiveClickListener(new RechargeClickListener(this, hintDialog));
                    hintDialog.show();
                } else {
                    activity.startActivity(new Intent(activity, XiaofeiStart_Activity.class));
                }
            } else {
                activity.startActivity(new Intent(activity, XiaoFeiProduct_Activity.class));
            }
        } else if (code.equals("NotLoggedIn")) {
            UserAccount.getInstance().onLogout();
        } else if (code.equals("StoreNotAvailable")) {
            UserAccount.getInstance().onLogout();
        } else {
            // Unlike the other balance callbacks, an unrecognised code here always toasts instead
            // of being ignored.
            ToastUtil.showToast("服务器繁忙，请稍后再试");
        }
    }
}
