/*
 * On click, smoothly scrolls the activity's mSv back to offset (0, 0).
 */
package com.example.mtw.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class OverflowExchangeScrollTopListener implements OnClickListener {

	final OverflowExchange_Activity activity;

	OverflowExchangeScrollTopListener(OverflowExchange_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.mSv.smoothScrollTo(0, 0);
	}
}
