/*
 * Handles the reply to saving bank details. It applies the entered values on the activity, then
 * shows a HintDialog with the server's message, replaced by 成功 when the status is 0.
 */
package com.example.mtw.activity.person;

import com.android.volley.r;
import com.example.mtw.customview.dialog.HintDialog;
import com.example.mtw.common.ResponseParser;

import org.json.JSONObject;

/**
 * 绑定信息的返回回调
 */
class PersonalBankResultListener implements r<JSONObject> {

    /**
     * Package-visible so PersonalBankDialogListener can reach the activity and its dialogs.
     */
    final ZhanghuYue_Activity activity;

    PersonalBankResultListener(ZhanghuYue_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object  requestCode, JSONObject response) {//返回的结果
        // Runs before the status is checked, so the entered values are applied whatever the server
        // returns; cashOutWay must parse as an int.
        activity.setPersonalBank(activity.name, activity.accountBank, activity.card, activity.bankName
                , Integer.parseInt(activity.cashOutWay));
        String message = ResponseParser.parseMsg(response.toString());
        int resultCode = ResponseParser.parseSatus(response.toString());
        if (resultCode == 0) {
            message = "成功";
        }
        // A new singledialog is created for each reply and stored so that the confirm handler can
        // dismiss it.
        activity.singledialog = new HintDialog(activity);
        activity.singledialog.setHint(message);
        activity.singledialog.setOnPositiveClickListener(new PersonalBankDialogListener(this));
        activity.singledialog.show();
    }
}
