/*
 * Forwards the JSON reply unchanged to RegisterActivity.parseJson, where all handling takes place.
 */
package com.example.mtw.activity;

import com.android.volley.r;

import org.json.JSONObject;

class RegisterResponseListener implements r<JSONObject> {
    @Override
    public void onResponse(Object obj, JSONObject s) {
        activity.parseJson(s);
    }

    private RegisterActivity activity;

    RegisterResponseListener(RegisterActivity registerActivity) {
        activity = registerActivity;
    }
}
