/*
 * On a reply, re-enables btn_savePsw and restores its button_shadow background before handing the
 * JSON to parseJson. Because of this order, the button comes back whatever parseJson then does.
 */
package com.example.mtw.activity;

import com.android.volley.r;
import com.example.mtw.R;

import org.json.JSONObject;

/**
 * 请求成功后恢复保存按钮并解析返回数据
 */
class SettleJsonResponseListener implements r<JSONObject> {
    final FukuanSettle_Activity activity;

    SettleJsonResponseListener(FukuanSettle_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o, JSONObject jsonObject) {
        activity.btn_savePsw.setEnabled(true);
        activity.btn_savePsw.setBackgroundResource(R.drawable.button_shadow);
        activity.parseJson(jsonObject);
    }
}
