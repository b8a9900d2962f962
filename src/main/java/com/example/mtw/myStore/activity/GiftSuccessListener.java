/*
 * After a successful gift reply, shows a ConfirmDialog summing up the gift. It offers two actions:
 * the positive one goes to recharging through GiftSuccessPositiveListener, and the negative one
 * goes to coin details through GiftDialogNegativeListener. Failure codes log out or show a toast.
 */
package com.example.mtw.myStore.activity;

import org.json.JSONObject;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.customview.dialog.ConfirmDialog;
import com.example.mtw.myStore.account.UserAccount;

class GiftSuccessListener implements r<JSONObject> {
    /**
     * Package-visible so both dialog listeners can reach the activity through this object.
     */
    final Activity_Jinbiyewu activity;

    GiftSuccessListener(Activity_Jinbiyewu activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object arg0, JSONObject arg1) {
        int result = ResponseParser.parseStoreSatus(arg1.toString());
        if (result == 0) {
            ConfirmDialog customDialog2 = new ConfirmDialog(activity.context);
            // The remaining balance is computed here. For example, JinbiYuE 500 and
            // zengsongShuliang "120" show 380. zengsongShuliang must hold an integer string, or
            // parseInt throws.
            customDialog2.setHint("赠送" +  activity.name +
                    "店铺金币" + activity.zengsongShuliang + "，目前本店剩余金币" +
                    (activity.JinbiYuE-Integer.parseInt(activity.zengsongShuliang))+ "，" +
                    "请到" + "金币详情查看赠送记录");
            customDialog2.setPostext("现在去充值");
            customDialog2.setNegtext("查看金币详情");
            customDialog2.setTitle("本次赠送成功");
            customDialog2.setOnPositiveClickListener(new GiftSuccessPositiveListener(this));
            customDialog2.setOnNegativeClickListener(new GiftDialogNegativeListener( this));

            customDialog2.show();
        } else if (ResponseParser.getResultCode(arg1) == 1) {
            UserAccount.getInstance().onLogout();
        } else if (ResponseParser.getResultCode(arg1) == 99) {
            activity.Toast("服务器繁忙，请稍后再试");
        } else {
            activity.Toast(ResponseParser.parseStoreMsg(arg1));
        }
    }
}
