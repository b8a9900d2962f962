/*
 * Caches the four text views of a gold-coin record row; both record adapters use it.
 */
package com.example.mtw.adapter;

import android.widget.TextView;

public class JinbiRecordHolder {
	public TextView tv_jinbi_item_type;
	public TextView tv_jinbi_item_surplus;
	public TextView tv_jinbi_item_time;
	public TextView tv_jinbi_item_count;
}
