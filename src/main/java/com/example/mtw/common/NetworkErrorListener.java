/*
 * Volley error callback that shows a fixed network-failure toast and dismisses the given loading
 * dialog if it is still showing. With the single-argument constructor no dialog is held, so the
 * caller must close its own.
 */
package com.example.mtw.common;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.mtw.customview.dialog.LoadingDialog;

/**
 * 全局网络错误监听 .提示用户检查网络连接
 * 
 */
public class NetworkErrorListener implements Response.ErrorListener {
	private Context context;
	private LoadingDialog waitingDialog = null;

	/**
	 * 需要手动关闭WaitingDialog
	 * 
	 * @param context
	 */
	public NetworkErrorListener(Context context) {
		this.context = context;
	}

	public NetworkErrorListener(Context context, LoadingDialog waitingDialog) {
		this.context = context;
		this.waitingDialog = waitingDialog;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.showToast("网络连接失败，请稍后再试");

		if (waitingDialog != null && waitingDialog.isShowing()) {
			waitingDialog.dismiss();
		}
	}
}
