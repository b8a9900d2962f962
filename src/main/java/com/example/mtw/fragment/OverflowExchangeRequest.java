/*
 * Carries a page number and the activity's filter choices into the request for the exchange
 * product list.
 */
package com.example.mtw.fragment;

import com.android.volley.Response;
import com.android.volley.r;
import com.android.volley.toolbox.ab;

import java.util.HashMap;
import java.util.Map;

class OverflowExchangeRequest extends ab {

	final OverflowExchange_Activity activity;

	final int currentPage;

	OverflowExchangeRequest(OverflowExchange_Activity activity, int method,
			String url, r listener, Response.ErrorListener errorListener,
						 int currentPage) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.currentPage = currentPage;
	}

	/**
	 * Builds a fresh map of strings. The page is fixed when the request is created, while type and
	 * both product classes are read from the activity's options each time this runs, and the
	 * keyword is always empty.
	 */
	@Override
	protected Map<String, String> getParams() {
		// 在这里设置需要post的参数
		Map<String, String> params = new HashMap<>();
		params.put("pageIndex", currentPage + "");
		params.put("type", activity.options.getType() + "");
		params.put("productClass", activity.options.getProductClass() + "");
		params.put("productClass_Two", activity.options.getProductClass_Two() + "");
		params.put("KeyWords", "");
		return params;
	}

}
