/*
 * Loads the user's upline. Code 0 parses the whole response into WoDeShangXian_Bean, shows the
 * share view and calls setData. Codes 1 and 2 clear the userInfo preferences and open login, and
 * code 3 toasts msg.
 */
package com.example.mtw.activity;

import android.content.Intent;
import android.view.View;

import com.android.volley.r;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.bean.WoDeShangXian_Bean;
import com.example.mtw.common.ToastUtil;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 
 * 加载上线列表响应监听器 
 */
class ShangXianLoadListener implements r<JSONObject>
{
	private final WoDeShangXian_Activity activity;

	ShangXianLoadListener(WoDeShangXian_Activity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onResponse(Object arg0, JSONObject obj)
	{
		String msg = obj.optString("msg");

		// A non-numeric code makes parseInt throw NumberFormatException. Numeric codes other than
		// 0 to 3 match no case, so nothing happens.
		switch (Integer.parseInt(obj.optString("code")))
		{
		case 0:
			activity.data = new Gson().fromJson(obj.toString(), WoDeShangXian_Bean.class);
			activity.share.setVisibility(View.VISIBLE);
			activity.setData();
			break;
		case 1:
			// Mode 0 is private mode. commit() writes synchronously, so the stored user info is
			// cleared before login opens.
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
		}
	}
}
