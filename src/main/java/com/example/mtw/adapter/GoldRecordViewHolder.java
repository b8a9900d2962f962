/*
 * Looks up the four TextViews of a gold record row once, when the holder is built from the given
 * convertView. That view must contain tv_title, tv_golds_count, tv_date and tv_golds_yu as
 * TextViews, or the casts throw.
 */
package com.example.mtw.adapter;

import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;

public class GoldRecordViewHolder {
    TextView tvTitle;
    TextView tvDate;
    TextView tvGoldsCount;
    TextView tvGoldsYu;
    final GoldRecordAdapter2 adapter;

    public GoldRecordViewHolder(GoldRecordAdapter2 adapter, View convertView) {
        this.adapter = adapter;
        tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        tvGoldsCount = (TextView) convertView.findViewById(R.id.tv_golds_count);
        tvDate = (TextView) convertView.findViewById(R.id.tv_date);
        tvGoldsYu = (TextView) convertView.findViewById(R.id.tv_golds_yu);
    }
}
