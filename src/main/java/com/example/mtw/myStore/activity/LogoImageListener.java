/*
 * Handles the reply to a logo upload for Activity_DianpuYunying. On status 0 it stores the
 * returned address and shows it as a circular image in the main logo view, with add_picture as the
 * placeholder. Status 1 logs out, and anything else shows a busy toast.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 店铺Logo图片地址回调
 */
class LogoImageListener implements r<JSONObject> {

    private final Activity_DianpuYunying activity;

    LogoImageListener(Activity_DianpuYunying activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object arg0, JSONObject arg1) {
        int status = ResponseParser.getResultCode(arg1);
        if (status == 0) {

            try {
                // getString throws when imageUrl is absent; the view then keeps its old image and
                // the exception is only printed.
                activity.logoImgUrl = arg1.getString("imageUrl");
                MyApplication.setCircleImage(activity.logoImgUrl, activity.logoImageViewMain, R.drawable.add_picture);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (status == 1) {
            UserAccount.getInstance().onLogout();
        } else {
            ToastUtil.showToast("服务器繁忙，请稍后再试");
        }
    }
}
