/*
 * Caches the name TextView of a SpollishTabAdapter row for binding.
 */
package com.example.mtw.adapter;

import android.widget.TextView;

class SpollishTabViewHolder {
    TextView tvName;
    final SpollishTabAdapter adapter;

    SpollishTabViewHolder(SpollishTabAdapter adapter) {
        this.adapter = adapter;
    }
}
