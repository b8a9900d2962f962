/*
 * Caches one gold record row's four text views, each looked up by id once in the constructor, plus
 * the adapter passed to it. GoldRecordAdapter's bindViewData fills them.
 */
package com.example.mtw.adapter;

import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;

public class GoldRecordHolder {

    TextView tvTitle;
    TextView tvDate;
    TextView tvGoldsCount;
    TextView tvGoldsYu;

    final GoldRecordAdapter goldRecordAdapter;

    public GoldRecordHolder(GoldRecordAdapter adapter, View view) {
        this.goldRecordAdapter = adapter;
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvGoldsCount = (TextView) view.findViewById(R.id.tv_golds_count);
        tvDate = (TextView) view.findViewById(R.id.tv_date);
        tvGoldsYu = (TextView) view.findViewById(R.id.tv_golds_yu);
    }
}
