/*
 * Handles the store registration-info response on the profile screen. The static register bean is
 * replaced with the parsed reply, and the token and token type are copied onto it from the request
 * parameters. The screen is then filled with defaults or for the given view. A code other than 00
 * shows the server message and closes the screen.
 */
package com.example.mtw.myStore.activity;

import android.view.View;

import com.android.volley.r;
import com.example.mtw.customview.dialog.LoadingDialog;
import com.example.mtw.myStore.bean.Register_Bean;
import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

class RegisterInfoCallback implements r<JSONObject> {
    final Activity_StoreZiliao activity;
    final LoadingDialog waitingDialog;
    /**
     * These are the request parameters. token must be a String and tokenType an Integer, or the
     * casts below throw ClassCastException.
     */
    final Map params;
    /**
     * 1 selects setDefaultInfo; any other value selects setInfo with the stored view.
     */
    final int state;
    final View view;

    RegisterInfoCallback(Activity_StoreZiliao activity, LoadingDialog waitingDialog, Map params, int state, View view) {
        this.activity = activity;
        this.waitingDialog = waitingDialog;
        this.params = params;
        this.state = state;
        this.view = view;
    }

    @Override
    public void onResponse(Object o, JSONObject response) {
        waitingDialog.dismiss();
        // The static bean is overwritten before the code is checked, so a failed reply also
        // replaces it for every other reader of the field.
        Activity_StoreZiliao.register_bean = new Gson().fromJson(response.toString(), Register_Bean.class);
        if (Activity_StoreZiliao.register_bean.getCode().equals("00")) {
            // The credentials come from this request's parameters and are copied onto the freshly
            // parsed bean.
            Activity_StoreZiliao.register_bean.setToken((String) params.get("token"));
            Activity_StoreZiliao.register_bean.setTokenType((Integer) params.get("tokenType"));
            if (state == 1) {
                activity.setDefaultInfo();
            } else {
                activity.setInfo(view);
            }
        } else {
            activity.Toast(Activity_StoreZiliao.register_bean.getMsg());
            activity.finish();
        }
    }
}
