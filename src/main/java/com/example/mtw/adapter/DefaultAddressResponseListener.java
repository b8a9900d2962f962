/*
 * Applies the server's reply to a set-default-address request to AddressManagerAdapter's list.
 * Code "00" clears the moren flag on every listed address, sets "1" on this one and redraws; "01"
 * shows an address-not-found toast; any other code shows the reply's "msg". The loading dialog is
 * dismissed in every case.
 */
package com.example.mtw.adapter;

import com.example.mtw.bean.AddressBean;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.customview.dialog.LoadingDialog;

import org.json.JSONObject;

class DefaultAddressResponseListener implements com.android.volley.r<JSONObject> {
    final LoadingDialog waitingDialog;
    final AddressBean resEntity;
    final AddressManagerAdapter adapter;

    DefaultAddressResponseListener(AddressManagerAdapter adapter, AddressBean resEntity, LoadingDialog waitingDialog) {
        this.adapter = adapter;
        this.resEntity = resEntity;
        this.waitingDialog = waitingDialog;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        String code = response.optString("code");
        if (code.equals("00")) {
            // Clearing every row first leaves at most one marked, e.g. flags 1,0,0 become 0,0,1
            // when the third address is chosen.
            for (int i = 0; i < adapter.listData.size(); i++) {
                adapter.listData.get(i).setMoren("0");
            }
            resEntity.setMoren("1");
            adapter.notifyDataSetChanged();
        } else if (code.equals("01")) {
            ToastUtil.showToast("地址信息不存在");
        } else {
            ToastUtil.showToast(response.optString("msg"));
        }
        waitingDialog.dismiss();
    }
}
