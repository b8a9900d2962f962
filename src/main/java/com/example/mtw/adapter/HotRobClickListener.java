/*
 * Click listener that HotRobAdapter attaches to each row; it holds a reference back to that
 * adapter.
 */
package com.example.mtw.adapter;

import android.view.View;

class HotRobClickListener implements View.OnClickListener {
	final HotRobAdapter hotRobAdapter;

	HotRobClickListener(HotRobAdapter hotRobAdapter) {
		this.hotRobAdapter = hotRobAdapter;
	}

	@Override
	public void onClick(View v) {

	}

}
