package com.example.mtw.fragment;

import android.view.View;

class MainScrollTopClickListener implements View.OnClickListener {
	final Main_Fragment this$0;

	MainScrollTopClickListener(final Main_Fragment fragment) {
		super();
		this$0 = fragment;
	}

	@Override
	public void onClick(final View v) {
		// Animated scroll back to the top, which also resets any horizontal offset.
		this$0.main_scrollView.smoothScrollTo(0, 0);
	}
}
