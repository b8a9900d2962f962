/*
 * Turns a JSON address-list reply into the screen's list. It parses the reply with Gson and
 * replaces the activity's data with the result. It then shows either the create button or the
 * empty view, refreshes the adapter, closes the waiting dialog and records the count as the
 * activity result.
 */
package com.example.mtw.activity.person;

import android.content.Intent;
import android.view.View;

import com.example.mtw.bean.AddressListBean;
import com.example.mtw.customview.dialog.LoadingDialog;
import com.google.gson.Gson;

class AddressListListener implements com.android.volley.r<String> {
    final AddressManager_Activity activity;
    final LoadingDialog waitingDialog;

    AddressListListener(AddressManager_Activity addressManager_Activity, LoadingDialog loadingDialog) {
        this.activity = addressManager_Activity;
        this.waitingDialog = loadingDialog;
    }

    @Override
    public void onResponse(Object tag, String response) {
        AddressListBean listBean = new Gson().fromJson(response, AddressListBean.class);
        // Clearing first makes each reply replace the list instead of appending to it.
        this.activity.data.clear();
        this.activity.data.addAll(listBean.getRes());
        if (this.activity.data.size() != 0) {
            // The button is only ever shown here, never hidden.
            this.activity.btn_toCreateAddress.setVisibility(View.VISIBLE);
        } else {
            this.activity.lv_address.setEmptyView(this.activity.ll_empty);
        }
        this.activity.adapter.notifyDataSetChanged();
        this.waitingDialog.dismiss();
        // Result code 1 carries the new count on every load, so three addresses give address_count
        // 3.
        this.activity.setResult(1, new Intent().putExtra("address_count", this.activity.data.size()));
    }
}
