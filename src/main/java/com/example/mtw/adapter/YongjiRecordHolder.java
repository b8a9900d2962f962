/*
 * Holds the text views of one commission row; YongjiRecordAdapter.buildHolder assigns the three
 * package-visible ones.
 */
package com.example.mtw.adapter;

import android.widget.TextView;

class YongjiRecordHolder {
	private final YongjiRecordAdapter adapter;

	YongjiRecordHolder(YongjiRecordAdapter adapter) {
		this.adapter = adapter;
	}
	
	TextView tv_order_id,tv_store_Name,tv_jiangli_count;
	private TextView tv_chongzhi_count;
}
