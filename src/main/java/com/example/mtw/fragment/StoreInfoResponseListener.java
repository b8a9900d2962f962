/*
 * Closes the waiting dialog on every reply. When ResponseParser.parseStoreSatus gives 0, it parses
 * the JSON into a ProductCategoryBean, keeps that in FenleiFragment's bean field and builds the
 * fragment's view from it.
 */
package com.example.mtw.fragment;

import com.android.volley.r;
import com.example.mtw.bean.ProductCategoryBean;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.google.gson.Gson;

import org.json.JSONObject;

class StoreInfoResponseListener implements r<JSONObject> {
	final WaitingDialog waitingDialog;

	final FenleiFragment fragment;

	StoreInfoResponseListener(final FenleiFragment fragment,
			final WaitingDialog waitingDialog) {
		super();
		this.fragment = fragment;
		this.waitingDialog = waitingDialog;
	}

	@Override
	public void onResponse(final Object tag, final JSONObject response) {
		waitingDialog.dismiss();
		// The object goes back to text because both the parser and Gson here read a string.
		if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
			Gson gson = new Gson();
			fragment.bean = gson.fromJson(response.toString(),
					ProductCategoryBean.class);
			fragment.initView(fragment.bean);
		}
	}
}
