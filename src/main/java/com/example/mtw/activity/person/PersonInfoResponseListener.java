/*
 * Handles the profile load reply. It closes the loading dialog, then on "00" parses the JSON into
 * a UserInfo bean and builds the screen; on other codes it shows a notice.
 */
package com.example.mtw.activity.person;

import com.example.mtw.R;
import com.example.mtw.bean.UserInfo;
import com.example.mtw.customview.dialog.LoadingDialog;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ServerBusyNotice;
import com.google.gson.Gson;

import org.json.JSONObject;

class PersonInfoResponseListener implements com.android.volley.r<JSONObject> {
    final LoadingDialog dialog;
    final PersonInfoActivity activity;

    PersonInfoResponseListener(PersonInfoActivity personInfoActivity, LoadingDialog loadingDialog) {
        this.activity = personInfoActivity;
        this.dialog = loadingDialog;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        // Dismissing first closes the dialog on every code, including failures.
        this.dialog.dismiss();
        switch (response.optString("code")) {
            case "00":
                // bean is set first, then the layout is set and initView and setDefaultInfo run,
                // in that order.
                this.activity.bean = new Gson().fromJson(response.toString(), UserInfo.class);
                this.activity.setContentView(R.layout.perso_info_activity);
                this.activity.initView();
                this.activity.setDefaultInfo();
                break;
            // "99" goes to ServerBusyNotice, "NotLoggedIn" shows a fixed toast, and anything else
            // shows the parsed msg. None of these set a new content view.
            case "99":
                ServerBusyNotice.code99(ResponseParser.parseMsg(response.toString()));
                break;
            case "NotLoggedIn":
                this.activity.Toast("请先登录");
                break;
            default:
                this.activity.Toast(ResponseParser.parseMsg(response.toString()));
                break;
        }
    }
}
