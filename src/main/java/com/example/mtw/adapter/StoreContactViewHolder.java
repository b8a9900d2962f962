/*
 * Caches the text view of a StoreContactAdapter row for binding.
 */
package com.example.mtw.adapter;

import android.widget.TextView;

class StoreContactViewHolder {
    TextView tvphone;
    final StoreContactAdapter adapter;

    StoreContactViewHolder(StoreContactAdapter adapter) {
        this.adapter = adapter;
    }
}
