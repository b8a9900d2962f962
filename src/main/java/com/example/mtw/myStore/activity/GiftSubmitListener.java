/*
 * Handles the reply to a gift submission. When parseStoreSatus returns 0, it shows a success
 * dialog with the quantity sent and the remaining coins, then dismisses and clears the
 * confirmation dialog. Result code 1 logs out and 99 shows a busy toast. Any other code shows the
 * parsed message and also closes the confirmation dialog.
 */
package com.example.mtw.myStore.activity;

import android.widget.TextView;

import com.android.volley.r;
import com.example.mtw.R;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.customview.dialog.CustomDialog;
import com.example.mtw.myStore.account.UserAccount;

import org.json.JSONObject;

class GiftSubmitListener implements r<JSONObject> {
    private final Activity_Jinbiyewu activity;

    GiftSubmitListener(Activity_Jinbiyewu activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object arg0, JSONObject arg1) {
        int result = ResponseParser.parseStoreSatus(arg1.toString());
        if (result == 0) {
            activity. zengSongChengGongCustomDialog = new CustomDialog(activity.context,
                    R.layout.store_zengsongjingbi_chenggong_dialog);
            activity.
                    zengSongChengGongCustomDialog.findViewById(R.id.btn_zengsongchenggong_ok).setOnClickListener(activity);
            TextView tv_zengsong_number = (TextView) activity.
                    zengSongChengGongCustomDialog.findViewById(R.id.tv_zengsong_number);
            tv_zengsong_number.setText(activity.
                    zengsongShuliang + "");

            TextView tv_shengyu_jinbi= (TextView) activity.
                    zengSongChengGongCustomDialog.findViewById(R.id.tv_shengyu_jinbi);
            // getShengyuJinbi receives the TextView and fills in the remaining balance itself.
            activity.getShengyuJinbi(tv_shengyu_jinbi);

            activity.
                    zengSongChengGongCustomDialog.show();
            // Dismissed only after the success dialog is already showing; the field is then set to
            // null so no closed dialog stays referenced.
            activity.      querenZengSongDialog.dismiss();
            activity.      querenZengSongDialog=null;
        } else if (ResponseParser.getResultCode(arg1) == 1) {
            UserAccount.getInstance().onLogout();
        } else if (ResponseParser.getResultCode(arg1) == 99) {
            // Unlike the final branch, this leaves the confirmation dialog open.
            activity.Toast("服务器繁忙，请稍后再试");
        } else {
            activity.Toast(ResponseParser.parseMsg(arg1.toString()));
            activity.      querenZengSongDialog.dismiss();
            activity.      querenZengSongDialog=null;
        }
    }
}
