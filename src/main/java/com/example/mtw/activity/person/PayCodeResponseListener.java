/*
 * Handles a JSON reply on the payment screen: "00" leads to the activity's savePsw, and every
 * other code shows the server's msg as a toast.
 */
package com.example.mtw.activity.person;

import com.example.mtw.common.ToastUtil;

import org.json.JSONObject;

class PayCodeResponseListener implements com.android.volley.r<JSONObject> {
    final OrderZhiFu_Activity activity;

    PayCodeResponseListener(OrderZhiFu_Activity orderZhiFu_Activity) {
        this.activity = orderZhiFu_Activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        // optString yields "" for a missing key, so a reply without code falls to the last branch,
        // and a missing msg shows an empty toast.
        String code = response.optString("code");
        String msg = response.optString("msg");
        // "01" to "07" and unknown codes all take the same action.
        if (code.equals("00")) {
            this.activity.savePsw();
        } else if (code.equals("01")) {
            ToastUtil.showToast(msg);
        } else if (code.equals("02")) {
            ToastUtil.showToast(msg);
        } else if (code.equals("03")) {
            ToastUtil.showToast(msg);
        } else if (code.equals("04")) {
            ToastUtil.showToast(msg);
        } else if (code.equals("05")) {
            ToastUtil.showToast(msg);
        } else if (code.equals("06")) {
            ToastUtil.showToast(msg);
        } else if (code.equals("07")) {
            ToastUtil.showToast(msg);
        } else {
            ToastUtil.showToast(msg);
        }
    }
}
