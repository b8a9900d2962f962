/*
 * Holds the four text views of one row, assigned in BalanceDetailAdapter.buildHolder and written
 * in its bindViewData.
 */
package com.example.mtw.adapter;

import android.widget.TextView;

public class BalanceDetailHolder {
	TextView tv_detail_type, tv_detail_status, tv_detail_jiage, tv_detail_time;

	public BalanceDetailHolder(BalanceDetailAdapter balanceDetailAdapter) {
		adapter = balanceDetailAdapter;
	}

	final BalanceDetailAdapter adapter;
}
