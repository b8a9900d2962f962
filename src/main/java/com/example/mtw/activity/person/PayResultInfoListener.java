/*
 * Forwards each string reply unchanged to the payment activity's parseSaveResultInfo and does no
 * parsing itself.
 */
package com.example.mtw.activity.person;

class PayResultInfoListener implements com.android.volley.r<String> {
    final OrderZhiFu_Activity activity;

    PayResultInfoListener(OrderZhiFu_Activity orderZhiFu_Activity) {
        this.activity = orderZhiFu_Activity;
    }

    @Override
    public void onResponse(Object tag, String response) {
        this.activity.parseSaveResultInfo(response);
    }
}
