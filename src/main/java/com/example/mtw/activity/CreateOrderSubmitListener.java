/*
 * Handles the order-submission response. On status 0 it closes CreateOrder_Activity and opens
 * Settlement_Order_Activity with the new order's id, number and freight, read from res, plus the
 * activity's Jinbi and Cash. Any other status shows a toast.
 */
package com.example.mtw.activity;

import android.content.Intent;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class CreateOrderSubmitListener implements r<String> {
	final CreateOrder_Activity activity;

	CreateOrderSubmitListener(CreateOrder_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object arg0, String response) {
		if (ResponseParser.parseSatus(response) == 0) {
			try {
				activity.finish();
				JSONObject json = new JSONObject(response);
				Intent intent = new Intent(activity,
						Settlement_Order_Activity.class);
				intent.putExtra("orderId",
						json.getJSONObject("res").getString("orderid"));
				intent.putExtra("ordernumber",
						json.getJSONObject("res").getString("ordernumber"));
				intent.putExtra("jinbi", activity.Jinbi);
				intent.putExtra("Cash", activity.Cash);
				// type is 0 when Cash is nonzero and 1 when it equals 0.00; e.g. Cash 12.5 gives
				// 0.
				intent.putExtra("type", activity.Cash != 0.00 ? 0 : 1);
				intent.putExtra("freight",
						json.getJSONObject("res").getString("Freight"));
				activity.startActivity(intent);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else if (ResponseParser.parseSatus(response) == 1) {
			ToastUtil.showToast(ResponseParser.parseMes(response));
		} else if (ResponseParser.parseSatus(response) == 99) {
			ToastUtil.showToast("服务器繁忙，请稍后再试");
		} else {
			ToastUtil.showToast(ResponseParser.parseMes(response));
		}
	}
}
