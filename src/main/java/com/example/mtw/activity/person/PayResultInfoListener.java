package com.example.mtw.activity.person;

/**
 * Hands the raw string response to the activity's parser unchanged.
 */
class PayResultInfoListener implements com.android.volley.r<String> {
    final OrderZhiFu_Activity this$0;

    PayResultInfoListener(OrderZhiFu_Activity orderZhiFu_Activity) {
        this.this$0 = orderZhiFu_Activity;
    }

    @Override
    public void onResponse(Object tag, String response) {
        this.this$0.parseSaveResultInfo(response);
    }
}
