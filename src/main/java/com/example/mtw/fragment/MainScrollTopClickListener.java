/*
 * Smoothly scrolls Main_Fragment's main_scrollView back to offset (0, 0) each time its view is
 * clicked.
 */
package com.example.mtw.fragment;

import android.view.View;

class MainScrollTopClickListener implements View.OnClickListener {
	final Main_Fragment fragment;

	MainScrollTopClickListener(final Main_Fragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View v) {
		fragment.main_scrollView.smoothScrollTo(0, 0);
	}
}
