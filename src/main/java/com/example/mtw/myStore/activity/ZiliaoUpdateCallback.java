/*
 * Handles the profile update response. Code 00 shows a success dialog whose dismissal reloads the
 * profile with v2, code 99 uses the shared server-busy notice, and other codes toast the server
 * message.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.R;
import com.example.mtw.customview.dialog.CustomDialog;
import com.example.mtw.customview.dialog.LoadingDialog;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ServerBusyNotice;

import org.json.JSONObject;

class ZiliaoUpdateCallback implements r<JSONObject> {
    final Activity_StoreZiliao activity;
    final LoadingDialog waitingDialog;

    ZiliaoUpdateCallback(Activity_StoreZiliao activity, LoadingDialog waitingDialog) {
        this.activity = activity;
        this.waitingDialog = waitingDialog;
    }

    @Override
    public void onResponse(Object o, JSONObject response) {
        waitingDialog.dismiss();
        String code = response.optString("code");
        switch (code) {
            case "00":
                CustomDialog dialog = new CustomDialog(activity, R.layout.ziliao_update_succed, 0.7f);
                dialog.show();
                // The listener is attached after show, which still works because it only fires on
                // dismissal. The reload waits until the user closes the success dialog.
                dialog.setOnDismissListener(new ZiliaoUpdateDismissListener(this));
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
