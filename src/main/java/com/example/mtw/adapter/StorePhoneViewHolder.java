/*
 * Caches the text view of a StorePhoneAdapter row for binding.
 */
package com.example.mtw.adapter;

import android.widget.TextView;

class StorePhoneViewHolder {
    TextView tvphone;
    final StorePhoneAdapter adapter;

    StorePhoneViewHolder(StorePhoneAdapter adapter) {
        this.adapter = adapter;
    }
}
