/*
 * Forwards a delete tap on an address row to the adapter's button listener. It passes that row's
 * address id, converted to an int by StringUtil.StringToInt.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.AddressBean;
import com.example.mtw.common.StringUtil;

class AddressDeleteClickListener implements View.OnClickListener {
    final AddressManagerAdapter addressManagerAdapter;
    final AddressBean resEntity;

    AddressDeleteClickListener(AddressManagerAdapter addressManagerAdapter, AddressBean resEntity) {
        this.addressManagerAdapter = addressManagerAdapter;
        this.resEntity = resEntity;
    }

    @Override
    public void onClick(View view) {
        // The adapter's listener may be unset; in that case the tap is simply ignored.
        if (this.addressManagerAdapter.mAddressButtonClickListener != null) {
            this.addressManagerAdapter.mAddressButtonClickListener.onDeleteClick(StringUtil.StringToInt(this.resEntity.getId()));
        }
    }
}
