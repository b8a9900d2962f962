/*
 * Handles the save-order response. It dismisses the loading dialog first, so it closes on every
 * outcome. Status 0 passes the response, freight type and products to saveOrderId. Status 1 toasts
 * the server's message, and any other status shows a generic save-failed toast.
 */
package com.example.mtw.activity;

import com.android.volley.r;
import com.example.mtw.customview.dialog.LoadingDialog;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;

/**
 * 
 * 保存订单响应监听器 
 */
class SaveOrderIdListener implements r<String>
{
	private final Xiaofei_CreateOrder_Activity activity;
	private final LoadingDialog waitingDialog;
	private final int freightType;
	private final String products;

	SaveOrderIdListener(Xiaofei_CreateOrder_Activity activity,
			LoadingDialog waitingDialog, int freightType, String products)
	{
		this.activity = activity;
		this.waitingDialog = waitingDialog;
		this.freightType = freightType;
		this.products = products;
	}

	@Override
	public void onResponse(Object arg0, String response)
	{
		waitingDialog.dismiss();
		if (ResponseParser.parseSatus(response) == 0)
		{
			activity.saveOrderId(response, freightType, products);
		} else if (ResponseParser.parseSatus(response) == 1)
		{
			ToastUtil.showToast(ResponseParser.parseMes(response));
		} else
		{
			ToastUtil.showToast("保存失败");
		}
	}
}
