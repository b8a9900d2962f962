/*
 * Passes each JSON reply straight to the activity's parseJson, with no status check of its own.
 */
package com.example.mtw.activity;

import org.json.JSONObject;

class ParseJsonResponseListener implements com.android.volley.r<JSONObject>{
	
	private final Xiaofei_Quanfan_Settlement_Order_Activity activity;
	
	ParseJsonResponseListener(Xiaofei_Quanfan_Settlement_Order_Activity activity){
		
		this.activity = activity;
		
	}

	@Override
	public void onResponse(Object tag, JSONObject response) {
		activity.parseJson(response);
	}
}
