/*
 * Volley error callback for a cart row: it shows a network-failure toast and turns the row's plus
 * and minus buttons back on.
 */
package com.example.mtw.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.mtw.common.ToastUtil;

class CartErrorListener implements Response.ErrorListener {//errorlistener
	final CartAdapter cartAdapter;
	final CartItemHolder holder;

	CartErrorListener(CartAdapter cartAdapter, CartItemHolder holder) {
		this.cartAdapter = cartAdapter;
		this.holder = holder;
	}

	@Override
	public void onErrorResponse(VolleyError e) {
		ToastUtil.showToast( "网络连接失败，请稍后再试");
		// Only the two quantity buttons are changed on failure; the count and price views keep
		// what they showed.
		holder.iv_plus.setEnabled(true);
		holder.iv_sub.setEnabled(true);
	}

}
