/*
 * Applies a confirmed store-name change. On success, the name given at construction, not one from
 * the reply, is saved into the account, and GetShopNameIntroduce is then called. Result 1 logs
 * out, and other results show a toast.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.common.ResponseParser;

import org.json.JSONObject;

class ShopNameUpdateResponse implements r<JSONObject>{
    final Activity_DianpuYunying activity;
    final String name;

    ShopNameUpdateResponse(Activity_DianpuYunying a,String name) {
        this.activity = a;
        this.name = name;
    }

    @Override
    public void onResponse(Object requestTag,JSONObject response) {
        int res = ResponseParser.getResultCode(response);

        if (res == 0) {
            activity.Toast("修改成功");
            UserAccount.getInstance().setStoreName(name);
            activity.GetShopNameIntroduce();
        } else if (res == 1) {
            activity.myAccount.onLogout();
        } else {
            activity.Toast("系统繁忙，请稍后再试");
        }
    }
}
