/*
 * On click, dials the phone number of the PrizeInfo captured at construction through
 * PhoneUtil.Call. PrizeRecordAdapter attaches it only when that number is non-null and non-empty.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.PrizeInfo;
import com.example.mtw.common.PhoneUtil;

class CallStoreListener implements View.OnClickListener {
	private final PrizeRecordAdapter adapter;
	private final PrizeInfo prizeInfo;

	CallStoreListener(PrizeRecordAdapter adapter, PrizeInfo prizeInfo) {
		this.adapter = adapter;
		this.prizeInfo = prizeInfo;
	}

	@Override
	public void onClick(View v) {
		PhoneUtil.Call(prizeInfo.getStorePhone());
	}
}
