/*
 * Handles the summary graph reply for the red-packet activity. On success it parses the reply with
 * Gson, appends the summary points to kList and calls setK_XianPricture to draw them. On failure,
 * "NotLoggedIn" logs out, while "StoreNotAvailable" and any other code show a toast.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.SummaryGraphResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 搜索红包概要统计
 *
 */
class SummaryGraphListener implements r<JSONObject> {
    final Activity_LieBianHongBao_K_Activity activity;

    SummaryGraphListener(Activity_LieBianHongBao_K_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        int resultCode = ResponseParser.parseStoreSatus(response.toString());
        if (resultCode == 0) {
            Gson gson = new Gson();
            SummaryGraphResponse bean = gson.fromJson(response.toString(), SummaryGraphResponse.class);
            // kList is appended to and not cleared, so a second reply adds its points after those
            // of the first.
            activity.kList.addAll(bean.getSummaryGraph());
            activity.setK_XianPricture();

        } else {
            if (response.optString("code").equals("NotLoggedIn")) {
                UserAccount.getInstance().onLogout();
            } else if (response.optString("code").equals("StoreNotAvailable")) {
                ToastUtil.showToast("门店不可用");
            } else {
                ToastUtil.showToast("数据异常");
            }
        }
    }

}
