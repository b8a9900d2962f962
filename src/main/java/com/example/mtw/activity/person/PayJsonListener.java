/*
 * Passes each JSON reply straight to the payment activity's parseJson, with no checks of its own.
 */
package com.example.mtw.activity.person;

import org.json.JSONObject;

class PayJsonListener implements com.android.volley.r<JSONObject> {
    final OrderZhiFu_Activity activity;

    PayJsonListener(OrderZhiFu_Activity orderZhiFu_Activity) {
        this.activity = orderZhiFu_Activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        this.activity.parseJson(response);
    }
}
