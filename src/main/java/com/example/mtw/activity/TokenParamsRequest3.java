/*
 * Request whose only parameter is the user's token, read from UserUtil through the activity on
 * each getParams call; method, URL and listeners go straight to the superclass.
 */
package com.example.mtw.activity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.example.mtw.common.UserUtil;

class TokenParamsRequest3 extends com.android.volley.toolbox.ab{
	
	private final Xiaofei_Quanfan_Settlement_Order_Activity activity;

	TokenParamsRequest3(Xiaofei_Quanfan_Settlement_Order_Activity activity, int method, String url, com.android.volley.r listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		
		this.activity = activity;
	}

	@Override
	protected Map<String, String> getParams() {
		// A fresh map each call, so changing one result doesn't affect the next.
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", UserUtil.getToken(activity));
		return map;
	}
}
