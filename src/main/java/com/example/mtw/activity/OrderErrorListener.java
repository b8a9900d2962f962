/*
 * Error callback for order submission. It shows a busy toast and dismisses the loading dialog so
 * the wait indicator does not stay on screen.
 */
package com.example.mtw.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.example.mtw.customview.dialog.LoadingDialog;
import com.example.mtw.common.ToastUtil;

/**
 * 
 * 订单提交错误监听器
 */
class OrderErrorListener implements Response.ErrorListener
{
	private final Xiaofei_CreateOrder_Activity activity;
	private final LoadingDialog waitingDialog;

	OrderErrorListener(Xiaofei_CreateOrder_Activity activity,
			LoadingDialog waitingDialog)
	{
		this.activity = activity;
		this.waitingDialog = waitingDialog;
	}

	@Override
	public void onErrorResponse(VolleyError error)
	{
		ToastUtil.showToast("系统繁忙，请稍后再试");
		// The dialog closes whatever the error was, in the same way SaveOrderIdListener dismisses
		// it on every response.
		waitingDialog.dismiss();
	}
}
