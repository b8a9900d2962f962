/*
 * Holds one subordinate row's views, found once in buildHolder; ll_item takes the row click and
 * tv_isStore the store marker.
 */
package com.example.mtw.adapter;

import android.view.View;
import android.widget.TextView;

class SubordinateHolder {
    final SubordinateAdapter adapter;

    SubordinateHolder(SubordinateAdapter adapter) {
        this.adapter = adapter;
    }

    TextView tv_name;
    TextView tv_phone;
    TextView tv_count;
    View ll_item;
    TextView tv_date;
    View tv_isStore;
}
