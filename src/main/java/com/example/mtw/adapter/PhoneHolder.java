package com.example.mtw.adapter;

import android.widget.TextView;

/**
 * Caches the text view of one PhoneListAdapter row.
 */
class PhoneHolder {
    TextView tv_name;
}
