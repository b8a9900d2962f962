package com.example.mtw.activity.person;

import org.json.JSONObject;

/**
 * Forwards the whole JSON response to the activity with no status check here.
 */
class PayJsonListener implements com.android.volley.r<JSONObject> {
    final OrderZhiFu_Activity this$0;

    PayJsonListener(OrderZhiFu_Activity orderZhiFu_Activity) {
        this.this$0 = orderZhiFu_Activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        this.this$0.parseJson(response);
    }
}
