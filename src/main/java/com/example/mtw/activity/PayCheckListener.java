/*
 * Re-checks freight just before payment. It derives isPayDeliveryMoney from the response the same
 * way FreightCheckListener derives its status, then compares it with the cached isOrderStatus. A
 * match starts payment. A mismatch shows an expired-order hint whose button finishes the activity.
 */
package com.example.mtw.activity;

import com.android.volley.r;
import com.example.mtw.customview.dialog.HintDialog;
import com.example.mtw.common.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 支付检查响应监听器
 */
class PayCheckListener implements r<JSONObject>
{
	final Xiaofei_Quanfan_Settlement_Order_Activity activity;

	PayCheckListener(Xiaofei_Quanfan_Settlement_Order_Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onResponse(Object arg0, JSONObject jobj)
	{
		try
		{
			activity.isPayDeliveryMoneyStatus = jobj
					.getInt("isPayDeliveryMoney");
			activity.isPayDeliveryMoney = activity.isPayDeliveryMoneyStatus;

			activity.isPayEnough = jobj.getInt("isFreightEnough");

			// If isPayDeliveryMoney is 1 and isFreightEnough is 0, the result is 0. An order
			// cached with 1 then no longer matches and is treated as expired.
			if (activity.isPayDeliveryMoneyStatus == 1)
			{
				activity.isPayDeliveryMoney = activity.isPayEnough;
			}

			if (ResponseParser.parseStoreSatus(jobj.toString()) == 0)
			{
				if (activity.isPayDeliveryMoney == activity.isOrderStatus)
				{ // 判断缓存的状态和现在状态是否一致
					activity.startPay();
				} else
				{
					HintDialog dialog = new HintDialog(activity);
					dialog.setHint("订单已失效，请重新创建");
					dialog.setTitle("温馨提示");
					dialog.setBtnText("确定").setOnPositiveClickListener(
							new ExpiredOrderConfirmListener(this));
					dialog.show();
				}
			}
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
}
