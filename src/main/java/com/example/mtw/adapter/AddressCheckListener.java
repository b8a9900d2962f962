/*
 * Click handler for an address row's CheckBox that can ask AddressManagerAdapter to make its
 * AddressBean the default.
 */
package com.example.mtw.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.example.mtw.bean.AddressBean;

class AddressCheckListener implements View.OnClickListener {
    final AddressManagerAdapter adapter;
    final AddressBean resEntity;

    AddressCheckListener(AddressManagerAdapter adapter, AddressBean resEntity) {
        this.adapter = adapter;
        this.resEntity = resEntity;
    }

    @Override
    public void onClick(View v) {
        ((CheckBox) v).setChecked(!((CheckBox) v).isChecked());
        // A CheckBox toggles itself before its click listener runs, so the line above puts back
        // the state it had before the click. setDefaultAddress runs only when that earlier state
        // was unchecked.
        if (!((CheckBox) v).isChecked())
            adapter.setDefaultAddress(resEntity);
    }
}
