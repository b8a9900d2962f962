package com.example.mtw.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Caches one row's views in the address manager list, plus the AddressManagerAdapter it belongs to.
 */
class AddressManagerHolder {

    final AddressManagerAdapter adapter;

    View iv_address_delete;
    View iv_address_edit;
    TextView tv_address_detail;
    TextView tv_addressManager_Name;
    TextView tv_addressManager_Phone;
    CheckBox checkBox;

    AddressManagerHolder(AddressManagerAdapter adapter) {
        this.adapter = adapter;
    }
}
