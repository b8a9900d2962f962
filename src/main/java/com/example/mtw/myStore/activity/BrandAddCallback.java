/*
 * Handles the reply to adding a brand: a store status of 0 shows a toast and closes the screen,
 * result code 1 logs out, 99 shows a busy message, and any other code shows the server's own "msg"
 * text.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;

import org.json.JSONObject;

/**
 * 品牌添加回调结果
 */
class BrandAddCallback implements r<JSONObject> {

    final Activity_Brand_Action activity;

    BrandAddCallback(Activity_Brand_Action activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object obj, JSONObject jObj) {
        // The status is parsed from the full JSON string, while the later branches read the result
        // code from the object itself.
        if (ResponseParser.parseStoreSatus(jObj.toString()) == 0) {
            activity.toast("添加成功");
            activity.finish();
        } else if (ResponseParser.getResultCode(jObj) == 1) {
            UserAccount.getInstance().onLogout();
        } else if (ResponseParser.getResultCode(jObj) == 99) {
            ToastUtil.showToast("服务器繁忙，请稍后再试");
        } else {
            String msg = jObj.optString("msg");
            activity.toast(msg);
        }    }
}
