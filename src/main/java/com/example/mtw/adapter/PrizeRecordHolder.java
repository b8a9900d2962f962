/*
 * Holds the views of one prize record row, assigned in PrizeRecordAdapter.buildHolder and switched
 * between header and grouped states by showdifferent and showsamedate.
 */
package com.example.mtw.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class PrizeRecordHolder {
	LinearLayout ll_date, ll_line, ll_callphone, ll_whataward;
	ImageView iv_point;
	TextView tv_date, tv_store_name, tv_getwhat, tv_state;
	View line_down, line_up;

	PrizeRecordHolder(PrizeRecordAdapter adapter) {
		this.adapter = adapter;
	}

	private final PrizeRecordAdapter adapter;
}
