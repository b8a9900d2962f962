/*
 * Passes a status-0 payment-info response, with the isToPay flag fixed at construction, to the
 * activity's parsePayInfo. Other statuses are ignored with no message.
 */
package com.example.mtw.activity;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;

/**
 * 
 * 付款信息响应监听器
 */
class PayInfoListener implements r<String>
{
	private final Xiaofei_Quanfan_Settlement_Order_Activity activity;
	private final boolean isToPay;

	PayInfoListener(Xiaofei_Quanfan_Settlement_Order_Activity activity,
			boolean isToPay)
	{
		this.activity = activity;
		this.isToPay = isToPay;
	}
	
	@Override
	public void onResponse(Object arg0, String response)
	{
		if (ResponseParser.parseSatus(response) == 0)
		{
			activity.parsePayInfo(response, isToPay);
		}
	}
}
