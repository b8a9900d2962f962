/*
 * Holds the three text views of one row, assigned by YinbiRecordAdapter.buildHolder.
 */
package com.example.mtw.adapter;

import android.widget.TextView;

public class YinbiRecordHolder {

	TextView tv_type,tv_time,tv_count;

	private final YinbiRecordAdapter adapter;

	public YinbiRecordHolder(YinbiRecordAdapter adapter) {
		this.adapter = adapter;
	}
	

}
