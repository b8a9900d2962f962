/*
 * Handles the settlement reply. Code "00" opens Settlement_Result_Activity, and any other code
 * shows a HintDialog with the server's msg plus a prompt to pick another payment method.
 */
package com.example.mtw.activity;

import android.content.Intent;

import com.android.volley.r;
import com.example.mtw.customview.dialog.HintDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 结算，请求后回调
 */
class SettlementResponseListener implements r<JSONObject> {
    final FukuanSettle_Activity activity;

    SettlementResponseListener(FukuanSettle_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o, JSONObject jsonObject) {
        try {
            // Both code and msg are read with getString. A reply missing either one, even a
            // successful reply, throws and is only printed, so no page or hint is shown.
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            if ("00".equals(code)) {
                activity.startActivity(new Intent(activity, Settlement_Result_Activity.class));
            } else {
                HintDialog builder = new HintDialog(activity);
                builder.setHint(msg + "，请选择其他支付方式");
                builder.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
