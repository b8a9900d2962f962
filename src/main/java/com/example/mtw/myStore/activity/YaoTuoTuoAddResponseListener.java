/*
 * Handles the reply that loads an existing activity into the add screen. The waiting dialog is
 * dismissed first. On code 00 the whole reply is parsed into a YaoTuoTuoInfo bean, which is stored
 * on the activity and used to fill the form. Any other code ends by closing the screen. Code 01
 * logs out first, and the remaining codes toast a message, with 99 and unknown codes sharing the
 * busy text.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.common.ToastUtil;
import com.example.mtw.customview.dialog.LoadingDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.YaoTuoTuoInfo;
import com.google.gson.Gson;

import org.json.JSONObject;

class YaoTuoTuoAddResponseListener implements com.android.volley.r<JSONObject> {
    private final Activity_YaoTuoTuo_Add activity;

    private final LoadingDialog waitingDialog;

    YaoTuoTuoAddResponseListener(Activity_YaoTuoTuo_Add activity, LoadingDialog waitingDialog) {
        this.activity = activity;
        this.waitingDialog = waitingDialog;
    }

    @Override
    public void onResponse(Object o, JSONObject jsonObject) {
        // Dismissed before anything else so the dialog closes whatever the outcome, including when
        // parsing fails later.
        waitingDialog.dismiss();
        String code = jsonObject.optString("code");
        if (code.equals("00")) {
            //请求信息成功，解析数据
            activity.yaoTuoTuoInfo_bean = new Gson().fromJson(jsonObject.toString(), YaoTuoTuoInfo.class);
            activity.setDefaultDatas(activity.yaoTuoTuoInfo_bean);
        } else {
            if (code.equals("01")) {
                UserAccount.getInstance().onLogout();
            } else if (code.equals("Store_MemberNotStore")) {
                ToastUtil.showToast("你还没开通店铺");
            } else if (code.equals("GoldActivity_GoldActivityNotExists")) {
                ToastUtil.showToast("你还没有购买摇拓拓的使用权");
            } else if (code.equals("ShakeToTo_NotExists")) {
                ToastUtil.showToast("活动不存在");
            } else if (code.equals("99")) {
                ToastUtil.showToast("系统繁忙，请稍后再试");
            } else {
                ToastUtil.showToast("系统繁忙，请稍后再试");
            }
            activity.finish();
        }
    }
}
