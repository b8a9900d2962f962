/*
 * Parses the address-list response with Gson, replaces the contents of the activity's address_data
 * list and asks the activity to redraw from it.
 */
package com.example.mtw.activity;

import com.android.volley.r;
import com.example.mtw.bean.AddressListBean;
import com.google.gson.Gson;

/**
 * 
 * 地址列表响应监听器
 */
class AddressListListener implements r<String>
{
	private final Xiaofei_CreateOrder_Activity activity;

	AddressListListener(Xiaofei_CreateOrder_Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onResponse(Object arg0, String response)
	{
		Gson gson = new Gson();
		AddressListBean bean = gson.fromJson(response,
				AddressListBean.class);
		// The list is cleared first, so each response replaces the earlier addresses. A null
		// getRes() makes addAll throw.
		activity.address_data.clear();
		activity.address_data.addAll(bean.getRes());
		activity.refreshUI(activity.address_data);
	}
}
