/*
 * Handles the reply to an image upload. On status 0 it saves the returned imageUrl on
 * Activity_Huodong_Advertise and calls getData. Status 1 logs out, and anything else shows a busy
 * toast.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;

import org.json.JSONObject;

/**
 * 获取图片地址成功回调
 */
class AdvertiseImageListener implements r<JSONObject> {

    private final Activity_Huodong_Advertise activity;

    AdvertiseImageListener(Activity_Huodong_Advertise activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object arg0, JSONObject arg1) {
        int status = ResponseParser.getResultCode(arg1);
        if (status == 0) {
            activity.img_url = arg1.optString("imageUrl");
            // Called after img_url is assigned, so whatever getData does next already has the new
            // address.
            activity.getData();
        } else if(status == 1){
            UserAccount.getInstance().onLogout();
        } else {
            ToastUtil.showToast("服务器繁忙，请稍后再试");
        }
    }
}
