/*
 * Handles the reply to a store-info request for Activity_Huodong_Advertise. On code "00" it parses
 * the whole body into a StoreInfoBean on the activity. Code "01" logs out, "99" shows a busy
 * toast, and any other code shows the reply's msg.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.google.gson.Gson;

import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.StoreInfoBean;

import org.json.JSONObject;

/**
 * 获取店铺信息成功
 */
class AdvertiseBeanListener implements r<JSONObject> {

    private final Activity_Huodong_Advertise activity;

    AdvertiseBeanListener(Activity_Huodong_Advertise activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object arg0, JSONObject arg1) {
        String code = arg1.optString("code");
        if (code.equals("00")) {
            activity.bean = new Gson().fromJson(arg1.toString(), StoreInfoBean.class);
            // Runs only after bean is set, so the default fragment is built with the parsed store
            // info already in place.
            activity.setDefaultFragment();
        } else if (code.equals("01")) {
            UserAccount.getInstance().onLogout();
        } else if (code.equals("99")) {
            ToastUtil.showToast("服务器繁忙，请稍后再试");
        } else {
            ToastUtil.showToast(arg1.optString("msg"));
        }
    }
}
