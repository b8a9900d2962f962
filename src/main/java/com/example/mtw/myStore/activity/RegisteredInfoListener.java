package com.example.mtw.myStore.activity;

import com.example.mtw.myStore.bean.Register_Bean;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * The member's saved store registration, if any: it becomes the shared registration bean, with
 * the member's token (tokenType 1) so that Activity_SetStorePoint resubmits it. No saved data
 * leaves a new registration.
 */
class RegisteredInfoListener implements com.android.volley.r<JSONObject> {
    final Activity_Registered activity;
    final String token;

    RegisteredInfoListener(Activity_Registered activity, String token) {
        this.activity = activity;
        this.token = token;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        if ("00".equals(response.optString("code"))) {
            Register_Bean bean = new Gson().fromJson(response.toString(), Register_Bean.class);
            bean.setToken(token);
            bean.setTokenType(1);
            Activity_Register_Info.register_bean = bean;
            activity.showSaved();
        }
    }
}
