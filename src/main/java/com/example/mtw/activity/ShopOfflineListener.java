/*
 * Handles the response to a request to become a shop's downline. Code 0 confirms with a toast and
 * reloads the upline through requestMyShangXian. 99 shows a busy toast, 1 and 2 clear userInfo and
 * open login, and any other numeric code toasts the server's msg.
 */
package com.example.mtw.activity;

import android.content.Intent;

import com.android.volley.r;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.common.ToastUtil;

import org.json.JSONObject;

/**
 * 
 * 申请下线响应监听器 
 */
class ShopOfflineListener implements r<JSONObject>
{
	private final WoDeShangXian_Activity activity;

	ShopOfflineListener(WoDeShangXian_Activity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onResponse(Object arg0, JSONObject obj)
	{
		String msg = obj.optString("msg");

		// Cases 3 to 6 do the same as default. A non-numeric code throws NumberFormatException
		// before any case runs.
		switch (Integer.parseInt(obj.optString("code")))
		{
		case 99:
			ToastUtil.showToast("系统繁忙，请稍后再试");
			break;
		case 0:
			ToastUtil.showToast("成功成为该店铺下线");
			activity.requestMyShangXian();
			break;
		case 1:
			activity.getSharedPreferences("userInfo", 0).edit().clear()
					.commit();
			activity.startActivity(new Intent(activity,
					LoginActivity.class));
			break;
		case 2:
			activity.getSharedPreferences("userInfo", 0).edit().clear()
					.commit();
			activity.startActivity(new Intent(activity,
					LoginActivity.class));
			break;
		case 3:
			ToastUtil.showToast(msg);
			break;
		case 4:
			ToastUtil.showToast(msg);
			break;
		case 5:
			ToastUtil.showToast(msg);
			break;
		case 6:
			ToastUtil.showToast(msg);
			break;
		default:
			ToastUtil.showToast(msg);
			break;
		}
	}
}
