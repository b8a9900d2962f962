/*
 * Handles the JSON response to deleting an address. On success it shows a toast and reloads the
 * data through the click listener's holder.activity. Otherwise it shows a message chosen by the
 * code. It closes the waiting dialog after any of these branches.
 */
package com.example.mtw.activity.person;

import com.android.volley.r;
import com.example.mtw.customview.dialog.LoadingDialog;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ServerBusyNotice;
import com.example.mtw.common.ToastUtil;

import org.json.JSONObject;

class DeleteAddressListener implements r<JSONObject> {
    final DeleteAddressClickListener deleteAddressClickListener;
    private final LoadingDialog waitingDialog;

    DeleteAddressListener(DeleteAddressClickListener deleteAddressClickListener, LoadingDialog waitingDialog) {
        this.deleteAddressClickListener = deleteAddressClickListener;
        this.waitingDialog = waitingDialog;
    }

    @Override
    public void onResponse(Object o, JSONObject response) {

        int resultCode = ResponseParser.parseStoreSatus(response.toString());
        if (resultCode == 0) {
            //成功，刷新数据
            ToastUtil.showToast("删除成功");
            deleteAddressClickListener.holder.activity.initData();
        } else if (response.optString("code").equals("fail")) {
            ToastUtil.showToast("收货地址不存在/没有删除该收货地址的权限");
        } else if (response.optString("code").equals("99")) {
            ServerBusyNotice.code99(response.optString("msg"));
        } else {
            ToastUtil.showToast(response.optString("msg").trim());
        }

        // Placed after the branches, so the loading dialog closes whichever outcome arrives.
        waitingDialog.dismiss();
    }
}
