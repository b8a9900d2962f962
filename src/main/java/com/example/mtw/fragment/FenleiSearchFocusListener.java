package com.example.mtw.fragment;

import android.view.View;

class FenleiSearchFocusListener implements View.OnFocusChangeListener {
	final FenleiFragment this$0;

	FenleiSearchFocusListener(final FenleiFragment fragment) {
		super();
		this$0 = fragment;
	}

	@Override
	public void onFocusChange(final View v, final boolean hasFocus) {
		// The hint is cleared while the field has focus and restored when focus leaves.
		if (hasFocus)
			this$0.et_search.setHint("");
		else
			this$0.et_search.setHint("\u641c\u7d22\u5e97\u94fa\u3001\u4ea7\u54c1");
	}
}
