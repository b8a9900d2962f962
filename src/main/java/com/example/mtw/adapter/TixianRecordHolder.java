/*
 * Holds the five text views of one cash-out row, found once in buildHolder and reused on each
 * bind.
 */
package com.example.mtw.adapter;

import android.widget.TextView;

class TixianRecordHolder {
    final TixianRecordAdapter adapter;
    TixianRecordHolder(TixianRecordAdapter adapter) {
        this.adapter = adapter;
    }
    TextView tv_tixian_status;
    TextView tv_tixian_yue;
    TextView tv_tixian_type;
    TextView tv_tixian_jine;
    TextView tv_tixian_time;
}
