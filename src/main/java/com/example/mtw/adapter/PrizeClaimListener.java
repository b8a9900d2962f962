/*
 * On click, passes the captured record's id and activity type to PrizeRecordAdapter.getDate, which
 * posts the detail request whose reply may open the prize dialog.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.PrizeRecord;

class PrizeClaimListener implements View.OnClickListener {
	private final PrizeRecordAdapter adapter;
	private final PrizeRecord listEntity;

	PrizeClaimListener(PrizeRecordAdapter adapter, PrizeRecord listEntity) {
		this.adapter = adapter;
		this.listEntity = listEntity;
	}

	@Override
	public void onClick(View v) {
		adapter.getDate(listEntity.getId(), listEntity.getActivityType());
	}
}
