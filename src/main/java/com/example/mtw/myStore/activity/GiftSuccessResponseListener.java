/*
 * Handles the reply to a zengsong request on Activity_VIP_Center. On store status 0 it shows a
 * success toast and closes both dialogs; any other status does nothing here.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;

import org.json.JSONObject;

/**
 * 赠送回调
 */
class GiftSuccessResponseListener implements r<JSONObject> {

    private final Activity_VIP_Center vip;

    GiftSuccessResponseListener(Activity_VIP_Center activity_VIP_Center) {
        this.vip = activity_VIP_Center;
    }

    @Override
    public void onResponse(Object requestTag, JSONObject response) {
        int status = ResponseParser.parseStoreSatus(response.toString());
        if (status == 0) {
            ToastUtil.showToast("赠送成功");
            // Both dialogs must still be non-null when the reply arrives, and each is nulled after
            // dismiss so the activity drops its reference.
            vip.songjinbiQuerenDialog.dismiss();
            vip.songjinbiQuerenDialog = null;
            vip.customDialog.dismiss();
            vip.customDialog = null;
        }
    }

}
