/*
 * Shows the outcome of a charge in a HintDialog. Status 0 reports success and reloads the coin
 * balance through getShopJinBiBalance. Code 99 reports a busy server, and other codes show the
 * server's msg. The dialog's positive button closes it together with the activity's open payment
 * dialogs through DismissDialogListener.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.customview.dialog.HintDialog;
import com.example.mtw.myStore.account.UserAccount;
import org.json.JSONObject;

class ChargeResultListener implements r<JSONObject>{
	
	final Activity_Jinbiyewu activity;

	public ChargeResultListener(Activity_Jinbiyewu activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(Object tag, JSONObject response) {
		// On code 1 the message stays empty, so after logout the dialog still appears with blank
		// text.
		String message = "";
		if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
			message = "充值成功";
			activity.getShopJinBiBalance();
		} else if (ResponseParser.getResultCode(response) == 1) { //未登录
			
			UserAccount.getInstance().onLogout();
		} else if (ResponseParser.getResultCode(response) == 99) {//服务器繁忙
			message = "服务器繁忙，请稍后再试";
		} else {
			message = response.optString("msg");
		}
		
		final HintDialog hintDialog = new HintDialog(activity);
		hintDialog.setHint(message);
		hintDialog.setOnPositiveClickListener(new DismissDialogListener(this, hintDialog));
		hintDialog.show();
	}
}
