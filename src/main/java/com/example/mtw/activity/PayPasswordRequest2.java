/*
 * Request whose form parameters carry a pay-with-password payment. getParams reads the token and
 * the activity's orderId, zhifuType, storeId and isPayDeliveryMoneyStatus when called. It adds the
 * password given at construction, so no changes made to those activity fields before the call are
 * lost.
 */
package com.example.mtw.activity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.example.mtw.common.UserUtil;

class PayPasswordRequest2 extends com.android.volley.toolbox.ab{
	
	private final Xiaofei_Quanfan_Settlement_Order_Activity activity;
	private final String psw;
	
	PayPasswordRequest2(Xiaofei_Quanfan_Settlement_Order_Activity activity, int method, String url, com.android.volley.r listener,
			Response.ErrorListener errorListener, String psw) {
		super(method, url, listener, errorListener);
		
		this.activity = activity;
		this.psw = psw;
		
	}

	@Override
	protected Map<String, String> getParams() {
		// 在这里设置需要post的参数
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", UserUtil.getToken(activity));
		map.put("orderId", activity.orderId);
		map.put("modepPayment", activity.zhifuType);
		map.put("password", psw);
		map.put("stroeId", activity.storeId);
		// The status is turned into text by concatenation with an empty string, e.g. 1 becomes
		// "1".
		map.put("isPayDeliveryMoney", activity.isPayDeliveryMoneyStatus + "");
		return map;
	}
}
