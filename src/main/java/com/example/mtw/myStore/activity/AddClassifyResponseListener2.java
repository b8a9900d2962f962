/*
 * Handles the JSONObject reply to a request that adds a brand to a shopping package on
 * Activity_AddClassifyDetail. A store status of 0 closes that screen. Any other status is
 * explained by the reply's "code" field: known codes either log the user out or show a fixed
 * toast, and any other code shows the reply's trimmed "msg".
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;

import org.json.JSONObject;

/**
 * 添加购物套餐中商品品牌的回调
 */
class AddClassifyResponseListener2 implements r<JSONObject> {

    /**
     * The screen to close once the brand is added.
     */
    private final Activity_AddClassifyDetail detail;

    AddClassifyResponseListener2(Activity_AddClassifyDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onResponse(Object requestTag, JSONObject response) {
        int status = ResponseParser.parseStoreSatus(response.toString());
        if (status == 0) {
            detail.finish();
        } else {
            // Codes are checked in order and only the first match acts; a missing code reads as an
            // empty string through optString and falls through to the msg toast.
            if (response.optString("code").equals("NotLoggedIn")) {
                UserAccount.getInstance().onLogout();
            } else if (response.optString("code").equals("StoreNotAvailable")) {
                ToastUtil.showToast("门店不可用");
            } else if (response.optString("code")
                    .equals("RequestParameterNull")) {
                ToastUtil.showToast("参数无效");
            } else if (response.optString("code").equals("ProductBrandNull")) {
                ToastUtil.showToast("品牌不存在，添加失败");
            } else if (response.optString("code").equals("99")) {
                ToastUtil.showToast("系统异常信息");
            } else {
                ToastUtil.showToast(response.optString("msg").toString()
                        .trim());
            }
        }
    }

}
