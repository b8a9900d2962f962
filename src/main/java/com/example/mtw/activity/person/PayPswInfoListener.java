package com.example.mtw.activity.person;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;

/**
 * Reads whether a payment password is set (PayPasswordInfo.aspx); isShowSet tells the activity to
 * go on to the payment when it is.
 */
class PayPswInfoListener implements r<String> {
    final OrderZhiFu_Activity activity;
    final boolean isShowSet;

    PayPswInfoListener(OrderZhiFu_Activity activity, boolean isShowSet) {
        this.activity = activity;
        this.isShowSet = isShowSet;
    }

    @Override
    public void onResponse(Object tag, String response) {
        if (ResponseParser.parseSatus(response) == 0) {
            activity.parsePayInfo(response, isShowSet);
        } else {
            ToastUtil.showToast(ResponseParser.parseMes(response));
        }
    }
}
