/*
 * Supplies the form parameters for a charge request from the current state of Activity_Jinbiyewu.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.android.volley.r;
import com.android.volley.toolbox.ab;

import java.util.HashMap;
import java.util.Map;

class ChargeRequest extends ab{

	final Activity_Jinbiyewu activity;

	public ChargeRequest(Activity_Jinbiyewu activity, int method, String url, r listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String,String> getParams() {
		Map<String,String> map = new HashMap<String,String>();
		// storeId is a fixed value here and is not taken from the activity.
		map.put("storeId", "100");
		map.put("payMoney", activity.tv_zhifujine.getText().toString());
		map.put("payNum", activity.key);
		
		return map;
	}

}
