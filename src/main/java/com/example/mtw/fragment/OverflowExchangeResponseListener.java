/*
 * Passes a response to the activity's parseJSON only when ResponseParser reports status 0; any
 * other status is dropped with no message to the user.
 */
package com.example.mtw.fragment;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;

class OverflowExchangeResponseListener implements r<String> {

	final OverflowExchange_Activity activity;

	OverflowExchangeResponseListener(OverflowExchange_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object tag, String response) {
		if (ResponseParser.parseSatus(response) == 0) {
			activity.parseJSON(response);
		}
	}

}
