/*
 * Builds the form fields for a payment request made by the activity: a fixed storeId, the amount
 * text currently in tv_zhifujine and the activity's key as payNum.
 */
package com.example.mtw.myStore.activity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.r;
import com.android.volley.toolbox.ab;

class StorePayParamsRequest extends ab {
	final Activity_Store_Main activity;
	StorePayParamsRequest(Activity_Store_Main activity,int method, String url, r<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity=activity;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("storeId", "100");
		map.put("payMoney", activity.tv_zhifujine.getText().toString());
		map.put("payNum", activity.key);

		return map;
	}
	
}
