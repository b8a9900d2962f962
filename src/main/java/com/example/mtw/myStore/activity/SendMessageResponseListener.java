/*
 * Handles the reply to pushing a message to members. A store status of 0 shows the success dialog
 * and a toast. Otherwise, result code 1 logs out, 99 only shows a busy toast, and any other code
 * shows the failure dialog and a toast. The boolean passed to showDialog is true only on success.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.R;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.myStore.account.UserAccount;

import org.json.JSONObject;

class SendMessageResponseListener implements r<JSONObject> {
    final Activity_MessageToMember_Detail activity;

    SendMessageResponseListener(Activity_MessageToMember_Detail activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            activity.showDialog(R.mipmap.sendokmessage, "消息推送成功", true);
            activity.Toast("发送成功");
        } else {
            if (ResponseParser.getResultCode(response) == 1) {
                UserAccount.getInstance().onLogout();
            } else if (ResponseParser.getResultCode(response) == 99) {
                activity.Toast("服务器繁忙，请稍后再试");

            } else {
                activity.showDialog(R.mipmap.senderrormessage, "消息推送失败", false);
                activity.Toast("发送失败");
            }
        }
    }

}
