/*
 * Empties the search field's hint while the field has focus and puts a fixed hint text back when
 * focus leaves, so the hint never sits over typed text.
 */
package com.example.mtw.fragment;

import android.view.View;

class FenleiSearchFocusListener implements View.OnFocusChangeListener {
	final FenleiFragment fragment;

	FenleiSearchFocusListener(final FenleiFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onFocusChange(final View v, final boolean hasFocus) {
		if (hasFocus)
			fragment.et_search.setHint("");
		else
			fragment.et_search.setHint("\u641c\u7d22\u5e97\u94fa\u3001\u4ea7\u54c1");
	}
}
