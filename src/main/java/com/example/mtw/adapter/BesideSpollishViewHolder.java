/*
 * Caches the name TextView of a BesideSpollishAdapter row so binding does not look it up again.
 */
package com.example.mtw.adapter;

import android.widget.TextView;

class BesideSpollishViewHolder {
    TextView tvName;
    final BesideSpollishAdapter adapter;

    BesideSpollishViewHolder(BesideSpollishAdapter adapter) {
        this.adapter = adapter;
    }
}
