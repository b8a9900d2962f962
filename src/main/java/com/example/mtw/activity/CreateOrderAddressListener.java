/*
 * Handles the address-list response for CreateOrder_Activity: on status 0 it replaces address_data
 * with the parsed list and refreshes, on 99 it shows a busy toast, and otherwise it toasts the
 * server message.
 */
package com.example.mtw.activity;

import com.android.volley.r;
import com.example.mtw.bean.AddressListBean;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.google.gson.Gson;

class CreateOrderAddressListener implements r<String> {
	final CreateOrder_Activity activity;

	CreateOrderAddressListener(CreateOrder_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object arg0, String response) {
		if (ResponseParser.parseSatus(response) == 0) {
			AddressListBean bean = new Gson().fromJson(response,
					AddressListBean.class);
			// Clearing before addAll replaces the list instead of appending, so repeated loads do
			// not duplicate entries; an empty result still clears it but skips the UI refresh.
			activity.address_data.clear();
			activity.address_data.addAll(bean.getRes());
			if (!activity.address_data.isEmpty()) {
				activity.refreashUi();
				activity.adapter.notifyDataSetChanged();
			}
		} else if (ResponseParser.parseSatus(response) == 99) {
			ToastUtil.showToast("服务器繁忙，请稍后再试");
		} else if (!ResponseParser.parseMes(response).equals("您没有添加收货地址")) {
			ToastUtil.showToast(ResponseParser.parseMes(response));
		}
	}
}
