/*
 * Handles the payment-password check reply. Code "00" makes the activity save the password; every
 * other code shows the server's msg as a toast.
 */
package com.example.mtw.activity;

import org.json.JSONObject;

class PasswordCheckResponseListener implements com.android.volley.r<JSONObject>{
	
	private final Xiaofei_Quanfan_Settlement_Order_Activity activity;

	PasswordCheckResponseListener(Xiaofei_Quanfan_Settlement_Order_Activity activity){
		this.activity = activity;
	}

	@Override
	public void onResponse(Object tag, JSONObject response) {
		// optString gives "" for a missing key, so a reply without code falls to the final branch.
		// Codes "01" to "07" and unknown codes all act alike.
		String code = response.optString("code");
		String msg = response.optString("msg");
		if (code.equals("00")) {
			// 密码校验通过，保存密码
			activity.savePsw();
		} else if (code.equals("01")) {
			activity.MToast(msg);
		} else if (code.equals("02")) {
			activity.MToast(msg);
		} else if (code.equals("03")) {
			activity.MToast(msg);
		} else if (code.equals("04")) {
			activity.MToast(msg);
		} else if (code.equals("05")) {
			activity.MToast(msg);
		} else if (code.equals("06")) {
			activity.MToast(msg);
		} else if (code.equals("07")) {
			activity.MToast(msg);
		} else {
			activity.MToast(msg);
		}
	}
}
