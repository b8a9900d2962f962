/*
 * On a failed request it ends the activity's countdown, cancels the timer and shows a
 * network-failure toast.
 */
package com.example.mtw.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OrderErrorListener2 implements Response.ErrorListener{
	
	private final Xiaofei_Quanfan_Settlement_Order_Activity activity;
	
	OrderErrorListener2(Xiaofei_Quanfan_Settlement_Order_Activity activity){
		
		this.activity = activity;
		
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// onFinish runs before cancel, so the end-of-countdown work still happens; unlike
		// PayDialogDismissListener2, there is no null check here.
		activity.countDownTimer.onFinish();
		activity.countDownTimer.cancel();
		activity.MToast("哎呀，网络请求失败呢");
	}
}
