/*
 * Handles the first JSON answer in the forgotten-password flow of ForgetPsw_Activity. On code "00"
 * it builds a FindPswRequest that receives this listener, a ResetSuccessListener for success and a
 * NetworkErrorListener holding the activity's waiting dialog, then adds it to the application
 * queue. On any other code it closes the waiting dialog and toasts the server's msg text.
 */
package com.example.mtw.activity.person;

import com.android.volley.r;
import com.example.mtw.MyApplication;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;

import org.json.JSONObject;

class ForgetPswResponseListener implements r<JSONObject> {

	final ForgetPsw_Activity activity;
	/**
	 * Kept on the listener because FindPswRequest is handed this object, so it can reach the
	 * mobile number and password from here.
	 */
	final String mobileMember;
	final String psw;

	ForgetPswResponseListener(ForgetPsw_Activity activity, String mobileMember, String psw) {
		this.activity = activity;
		this.mobileMember = mobileMember;
		this.psw = psw;
	}

	@Override
	public void onResponse(Object tag, JSONObject response) {

		// optString returns an empty string for a missing key, so an answer without code skips
		// "00" and falls to the final else branch.
		String code = response.optString("code");
		String msg = response.optString("msg");

		if (code.equals("00")) {// code accepted: send the password reset request
			FindPswRequest request = new FindPswRequest(this, 1,
					ServerUrls.FindLoginPsw_Url, new ResetSuccessListener(this),
					new NetworkErrorListener(activity, activity.waitingDialog));
			MyApplication.getmQueue().add(request);

		} else {
			// Closed only here; on "00" the dialog stays up while the follow-up request runs, and
			// its listeners close it.
			activity.waitingDialog.dismiss();
			if (code.equals("01")) {
				activity.Toast(msg);

			} else if (code.equals("02")) {
				activity.Toast(msg);

			} else if (code.equals("03")) {
				activity.Toast(msg);

			} else if (code.equals("04")) {
				activity.Toast(msg);

			} else if (code.equals("05")) {
				activity.Toast(msg);

			} else if (code.equals("06")) {
				activity.Toast(msg);

			} else if (code.equals("07")) {
				activity.Toast(msg);

			} else {
				activity.Toast(msg);
			}
		}

	}
}
