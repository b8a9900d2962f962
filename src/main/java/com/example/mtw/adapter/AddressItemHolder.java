/*
 * Caches the views of one address row and the AddressListAdapter passed to it. The view fields are
 * package-visible and stay null until code assigns them.
 */
package com.example.mtw.adapter;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

class AddressItemHolder {

    final AddressListAdapter addressListAdapter;

    RelativeLayout crl_editor;
    TextView ctv_name;
    TextView ctv_number;
    TextView ctv_address;
    RadioButton crb_click;
    LinearLayout cll_item;
    TextView tv_area;

    AddressItemHolder(AddressListAdapter addressListAdapter) {
        this.addressListAdapter = addressListAdapter;
    }


}
