/*
 * Supplies the pay parameters for FukuanSettle_Activity: a fixed storeId, the amount given at
 * construction, and the activity's key.
 */
package com.example.mtw.activity;

import com.android.volley.Response;
import com.android.volley.r;
import com.android.volley.toolbox.ab;

import java.util.HashMap;
import java.util.Map;

class FukuanSettlePayRequest extends ab {
	final FukuanSettle_Activity activity;
	final String needPay;

	FukuanSettlePayRequest(FukuanSettle_Activity activity, int method,
			String url, r<String> listener, Response.ErrorListener errorListener, String needPay) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		// needPay is fixed when the request is built, whereas activity.key is read each time
		// getParams runs, so a later change to key is picked up.
		this.needPay = needPay;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("storeId", "100");
		map.put("payMoney", needPay);
		map.put("payNum", activity.key);
		return map;
	}
}
