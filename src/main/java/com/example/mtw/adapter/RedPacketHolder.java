/*
 * Caches the views of one RedPacketAdapter row, including the delete icon, and keeps the adapter
 * that built it.
 */
package com.example.mtw.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class RedPacketHolder {
	final RedPacketAdapter redPacketAdapter;
	TextView tv_price;
	TextView tv_storeName;
	TextView tv_time;
	TextView tv_type;
	ImageView iv_hongbao_delete;

	public RedPacketHolder(RedPacketAdapter redPacketAdapter) {
		this.redPacketAdapter = redPacketAdapter;
	}}
