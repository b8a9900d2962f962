/*
 * On a zero store status, reads goldCount, keeps it on the activity as an int and shows it with a
 * "J" prefix.
 */
package com.example.mtw.activity;

import org.json.JSONObject;

import com.example.mtw.common.ResponseParser;

class GoldBalanceResponseListener implements com.android.volley.r<JSONObject>{
	
	private final Xiaofei_Quanfan_Settlement_Order_Activity activity;
	
	GoldBalanceResponseListener(Xiaofei_Quanfan_Settlement_Order_Activity activity){
		this.activity = activity;
	}

	@Override
	public void onResponse(Object tag, JSONObject response) {
		if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
			double jinbiYue = response.optDouble("goldCount");
			// The cast truncates, so 12.9 becomes 12; a missing goldCount makes optDouble return
			// NaN, which casts to 0.
			activity.JinBiYue = (int) jinbiYue;

			activity.tv_jinbi_yue.setText("J" + activity.JinBiYue);
		}
		
	}
}
