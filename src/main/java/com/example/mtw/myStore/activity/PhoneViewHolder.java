/*
 * Holds the single text view of a row built by RedPacketPhoneAdapter, looked up once from the
 * inflated row when the holder is made.
 */
package com.example.mtw.myStore.activity;

import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;

class PhoneViewHolder {

    TextView phoneText;
    final RedPacketPhoneAdapter adapter;

    PhoneViewHolder(RedPacketPhoneAdapter adapter, final View convertView) {
        this.adapter = adapter;
        phoneText = (TextView) convertView.findViewById(R.id.tv_store_phone);
    }
}
