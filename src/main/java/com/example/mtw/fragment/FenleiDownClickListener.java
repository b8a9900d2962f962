package com.example.mtw.fragment;

import android.view.View;

/**
 * Any click on the attached view starts a fresh download in the fragment.
 */
class FenleiDownClickListener implements View.OnClickListener {
	final FenleiFragment this$0;

	FenleiDownClickListener(final FenleiFragment fragment) {
		super();
		this$0 = fragment;
	}

	@Override
	public void onClick(final View v) {
		this$0.downData();
	}
}
