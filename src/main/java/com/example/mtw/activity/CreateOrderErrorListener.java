/*
 * Any Volley error reaching this listener shows the same order-failed toast; the VolleyError
 * itself is not inspected.
 */
package com.example.mtw.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class CreateOrderErrorListener implements Response.ErrorListener {
	final CreateOrder_Activity activity;

	CreateOrderErrorListener(CreateOrder_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		activity.showToast("订单提交失败，请将信息填写完整");
	}

}
