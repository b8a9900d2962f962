/*
 * When ResponseParser.parseSatus gives 0, parses the reply into a CouponListBean, appends its
 * entries to the fragment's data and refreshes the adapter; any other status leaves the list and
 * adapter untouched.
 */
package com.example.mtw.fragment;

import com.android.volley.r;
import com.example.mtw.bean.CouponListBean;
import com.example.mtw.common.ResponseParser;
import com.google.gson.Gson;

class CouponResponseListener implements r<String> {
	final Fragment_Youhuiquan fragment;

	CouponResponseListener(final Fragment_Youhuiquan fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onResponse(final Object tag, final String response) {
		if (ResponseParser.parseSatus(response) == 0) {
			CouponListBean result;
			result = new Gson().fromJson(response, CouponListBean.class);
			// Entries are appended, not replaced, so a full reload must clear data first.
			if (result.getRes() != null)
				fragment.data.addAll(result.getRes());

			fragment.adapter.notifyDataSetChanged();
		}
	}
}
