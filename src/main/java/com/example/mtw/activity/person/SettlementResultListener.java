/*
 * On a "00" reply, opens Settlement_Result_Activity and finishes the payment screen. Otherwise it
 * shows a HintDialog with the server msg plus a request to pick another payment method.
 */
package com.example.mtw.activity.person;

import android.content.Intent;

import com.example.mtw.activity.Settlement_Result_Activity;
import com.example.mtw.customview.dialog.HintDialog;

import org.json.JSONException;
import org.json.JSONObject;

class SettlementResultListener implements com.android.volley.r<JSONObject> {
    final OrderZhiFu_Activity activity;

    SettlementResultListener(OrderZhiFu_Activity orderZhiFu_Activity) {
        this.activity = orderZhiFu_Activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        try {
            // getString throws if code or msg is absent, and the catch only prints. Such a reply
            // shows nothing, even with code "00", because msg is read before the check.
            String code = response.getString("code");
            String msg = response.getString("msg");
            if ("00".equals(code)) {
                this.activity.startActivity(new Intent(this.activity, Settlement_Result_Activity.class));
                this.activity.finish();
                return;
            }
            HintDialog hintDialog = new HintDialog(this.activity);
            hintDialog.setHint(msg + "，请选择其他支付方式");
            hintDialog.show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
