/*
 * Reruns the fragment's downData each time the view it is attached to is clicked, touching no
 * other state.
 */
package com.example.mtw.fragment;

import android.view.View;

class FenleiDownClickListener implements View.OnClickListener {
	final FenleiFragment fragment;

	FenleiDownClickListener(final FenleiFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View v) {
		fragment.downData();
	}
}
