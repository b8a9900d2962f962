/*
 * On a status-0 response, reads res.balance from the JSON, keeps it in the activity's yue field
 * and shows it after a yuan sign.
 */
package com.example.mtw.activity;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 余额加载响应监听器  
 */
class BalanceLoadListener implements r<String>
{
	private final Xiaofei_Quanfan_Settlement_Order_Activity activity;

	BalanceLoadListener(Xiaofei_Quanfan_Settlement_Order_Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onResponse(Object arg0, String str)
	{
		// Any other status leaves yue and the label as they were. A missing res or balance key is
		// caught and only logged.
		if (ResponseParser.parseSatus(str) == 0)
		{
			try
			{
				JSONObject obj = new JSONObject(str);
				JSONObject obj2 = obj.getJSONObject("res");
				activity.yue = obj2.getString("balance");
				activity.tv_zhanghu_yue.setText("￥" + activity.yue);
			} catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}
}
