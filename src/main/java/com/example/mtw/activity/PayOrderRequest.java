/*
 * Builds the pay-order parameters: order number, login token, the balance-use value fixed at
 * construction, and the activity's key sent as payNum.
 */
package com.example.mtw.activity;

import com.android.volley.Response;
import com.android.volley.r;
import com.android.volley.toolbox.ab;
import com.example.mtw.common.UserUtil;

import java.util.HashMap;
import java.util.Map;

class PayOrderRequest extends ab
{
	private final Xiaofei_Quanfan_Settlement_Order_Activity activity;
	private final String finalUseBlance;

	PayOrderRequest(Xiaofei_Quanfan_Settlement_Order_Activity activity,
			int method, String url, r<String> listener, Response.ErrorListener errorListener, String finalUseBlance)
	{
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.finalUseBlance = finalUseBlance;
	}

	/**
	 * ordernumber, the token and key are read when this runs, so the values the activity holds at
	 * that moment are the ones sent. finalUseBlance passes through as given.
	 */
	@Override
	protected Map<String, String> getParams()
	{
		Map<String, String> map = new HashMap<String, String>();
		map.put("orderNumber", activity.ordernumber);
		map.put("token", UserUtil.getToken(activity));
		map.put("UseBlance", finalUseBlance);
		map.put("payNum", activity.key);
		return map;
	}
}
