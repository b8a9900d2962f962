/*
 * Re-enables btn_savePsw and restores its button_shadow background, then hands the reply object to
 * the activity's parseJson; because the button is reset first, it is usable again whatever
 * parseJson then does.
 */
package com.example.mtw.activity;

import com.android.volley.r;
import com.example.mtw.R;

import org.json.JSONObject;

class OrderInfoResponseListener implements r<JSONObject> {

    private final Settlement_Order_Activity activity;

    OrderInfoResponseListener(Settlement_Order_Activity activity) {
        this.activity=activity;
    }

    @Override
    public void onResponse(Object o, JSONObject response) {
        activity.btn_savePsw.setEnabled(true);
        activity.btn_savePsw.setBackgroundResource(R.drawable.button_shadow);
        activity.parseJson(response);
    }
}
