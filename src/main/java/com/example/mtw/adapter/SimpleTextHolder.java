package com.example.mtw.adapter;

import android.widget.TextView;

/**
 * Caches the one text view of a SimpleTextAdapter row.
 */
class SimpleTextHolder {

    TextView tv;

    private final SimpleTextAdapter adapter;

    SimpleTextHolder(SimpleTextAdapter adapter) {
        this.adapter = adapter;
    }
}
