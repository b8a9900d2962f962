package com.example.mtw.activity.person;

import android.content.Intent;

import com.example.mtw.bean.AddressListBean;
import com.example.mtw.customview.dialog.LoadingDialog;
import com.google.gson.Gson;

/**
 * Loads the address list into the activity, refreshes the list view and reports the address count
 * back to the caller.
 */
class AddressListListener implements com.android.volley.r<String> {
    final AddressManager_Activity this$0;
    final LoadingDialog val$waitingDialog;

    AddressListListener(AddressManager_Activity addressManager_Activity, LoadingDialog loadingDialog) {
        this.this$0 = addressManager_Activity;
        this.val$waitingDialog = loadingDialog;
    }

    @Override
    public void onResponse(Object tag, String response) {
        AddressListBean listBean = new Gson().fromJson(response, AddressListBean.class);
        // Clearing before adding replaces the old list, so repeated responses never duplicate
        // entries.
        this.this$0.data.clear();
        this.this$0.data.addAll(listBean.getRes());
        if (this.this$0.data.size() != 0) {
            // 0 is View.VISIBLE; the button is only ever shown here, never hidden.
            this.this$0.btn_toCreateAddress.setVisibility(0);
        } else {
            this.this$0.lv_address.setEmptyView(this.this$0.ll_empty);
        }
        this.this$0.adapter.notifyDataSetChanged();
        this.val$waitingDialog.dismiss();
        // The caller receives the final count, which is 0 when the response list was empty.
        this.this$0.setResult(1, new Intent().putExtra("address_count", this.this$0.data.size()));
    }
}
