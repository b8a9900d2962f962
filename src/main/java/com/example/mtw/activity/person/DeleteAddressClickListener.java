/*
 * Runs when the delete confirmation is accepted. It closes the confirm dialog, then builds a JSON
 * body with the user's token, tokenType "1" and this address id for the delete endpoint. A loading
 * dialog carries the request. Success goes to DeleteAddressListener, which gets this listener and
 * the loading dialog; failures go to NetworkErrorListener with that same dialog.
 */
package com.example.mtw.activity.person;

import android.view.View;

import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.UserUtil;
import com.example.mtw.customview.dialog.CustomDialog;
import com.example.mtw.customview.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 删除地址按钮点击监听
 */
class DeleteAddressClickListener implements View.OnClickListener {
    final AddressItemHolder holder;
    final CustomDialog customDialog;
    /**
     * Id of the address this button removes, fixed when the listener is built for its item.
     */
    final int addressId;

    DeleteAddressClickListener(AddressItemHolder holder, CustomDialog customDialog, int addressId) {
        this.holder = holder;
        this.customDialog = customDialog;
        this.addressId = addressId;
    }

    @Override
    public void onClick(View v) {
        customDialog.dismiss();
        LoadingDialog dialog = new LoadingDialog(holder.activity);
        final Map<String, Object> params = new HashMap<>();
        params.put("token", UserUtil.getToken(holder.activity));
        params.put("tokenType", "1");
        params.put("id", addressId);
        JSONObject jsonObject = new JSONObject(params);
        // Method code 1 is Volley's POST, so the JSON body is sent as the request body.
        JsonObjectRequest request = new JsonObjectRequest(
                1,
                ServerUrls.DeleteForOld,
                jsonObject,
                new DeleteAddressListener(this, dialog),
                new NetworkErrorListener(holder.activity, dialog)
        );
        // The request is handed to the loading dialog before it is shown; nothing else in this
        // method sends it.
        dialog.setRequest(request).show();
    }
}
