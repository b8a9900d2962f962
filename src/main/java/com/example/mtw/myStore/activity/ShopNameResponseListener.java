/*
 * Loads the store's name for Activity_Store_Main. On result code 0 it saves shopName and shows it
 * in tv_store_name, on 1 it logs out through the activity's myAccount, and on any other code it
 * shows a busy toast.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取门店名字的请求回调
 */
class ShopNameResponseListener implements r<JSONObject> {

    private final Activity_Store_Main store;

    ShopNameResponseListener(Activity_Store_Main store) {
        this.store = store;
    }

    @Override
    public void onResponse(Object requestTag, JSONObject response) {
        int resultCode = ResponseParser.getResultCode(response);
        if (resultCode == 0) {
            try {
                // If shopName is missing, getString throws before either assignment, so both the
                // field and the label keep their old values.
                store.shopName = response.getString("shopName");
                store.tv_store_name.setText(store.shopName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (resultCode == 1) {
            store.myAccount.onLogout();
        } else {
            ToastUtil.showToast("系统繁忙，请稍后再试");
        }
    }

}
