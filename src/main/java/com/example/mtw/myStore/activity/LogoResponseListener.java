/*
 * Saves the store's avatar image address into Activity_Store_Main.logoImgUrl. It branches on
 * ResponseParser.getResultCode rather than the store status: 0 saves the address, 1 logs out, and
 * every other code shows a busy toast.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取门店头像地址的请求回调
 */
class LogoResponseListener implements r<JSONObject> {

    private final Activity_Store_Main store;

    LogoResponseListener(Activity_Store_Main store) {
        this.store = store;
    }

    @Override
    public void onResponse(Object requestTag, JSONObject response) {
        int resultCode = ResponseParser.getResultCode(response);
        if (resultCode == 0) {
            // 保存门店头像图片的地址
            try {
                // getString throws JSONException when imageUrl is absent; the exception is only
                // printed, so logoImgUrl keeps its earlier value.
                store.logoImgUrl = response.getString("imageUrl");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (resultCode == 1) {
            UserAccount.getInstance().onLogout();
        } else {
            ToastUtil.showToast("服务器繁忙，请稍后再试");
        }
    }

}
