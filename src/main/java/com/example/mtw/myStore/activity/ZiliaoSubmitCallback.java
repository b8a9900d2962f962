/*
 * Handles the profile submission response. On code 00 with state 1, the server's notice appears in
 * a dialog whose edit button reloads with v1; any other state reloads with v2 directly. Code 99
 * goes to the shared server-busy notice, and any other code toasts the server message.
 */
package com.example.mtw.myStore.activity;

import android.app.AlertDialog;

import com.android.volley.r;
import com.example.mtw.customview.dialog.LoadingDialog;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ServerBusyNotice;

import org.json.JSONObject;

class ZiliaoSubmitCallback implements r<JSONObject> {
    final Activity_StoreZiliao activity;
    final LoadingDialog waitingDialog;

    ZiliaoSubmitCallback(Activity_StoreZiliao activity, LoadingDialog waitingDialog) {
        this.activity = activity;
        this.waitingDialog = waitingDialog;
    }

    @Override
    public void onResponse(Object o, JSONObject response) {
        waitingDialog.dismiss();
        // optString does not return null, so the String switch below cannot throw on a missing
        // code.
        String code = response.optString("code");
        // optInt returns 0 when state is absent, which leads to the direct v2 reload.
        int state = response.optInt("state");
        switch (code) {
            case "00":
                if (state == 1) {
                    String notice = response.optString("notice");
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setPositiveButton("编辑", new ZiliaoEditClickListener(this));
                    builder.setMessage(notice);
                    AlertDialog dialog = builder.create();
                    // Touches outside the dialog do not dismiss the notice, so the user proceeds
                    // through the edit button.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                } else {
                    activity.downZiliao(activity.v2, 0);
                }
                break;
            case "99":
                ServerBusyNotice.code99(ResponseParser.parseMsg(response.toString()));
                break;
            default:
                activity.Toast(ResponseParser.parseMsg(response.toString()));
                break;
        }
    }
}
