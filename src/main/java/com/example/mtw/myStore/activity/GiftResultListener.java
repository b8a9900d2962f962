/*
 * Shows the outcome of a coin gift. On status 0 a ConfirmDialog reports the recipient name, the
 * amount and the remaining coins, and offers two follow-ups, each handled by a click class that
 * holds this listener. Any other unhandled failure toasts a fixed failure text.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.customview.dialog.ConfirmDialog;
import com.example.mtw.myStore.account.UserAccount;

import org.json.JSONObject;

class GiftResultListener implements r<JSONObject> {
	final Activity_Store_Main activity;
	GiftResultListener(Activity_Store_Main activity){
		this.activity=activity;
	}

	@Override
	public void onResponse(Object tag,JSONObject arg0) {
		if (ResponseParser.parseStoreSatus(arg0.toString()) == 0) {
			ConfirmDialog dla = new ConfirmDialog(activity.context);

			// The remaining coins are computed locally, not read from the reply: with JinbiYuE 100
			// and zengsongShuliang "30" the hint shows 70.
			dla.setHint("赠送" + activity.name + "店铺" + "金币" + activity.zengsongShuliang + "，目前本店剩余"
					+ "金币" + (activity.JinbiYuE - Integer.parseInt(activity.zengsongShuliang)) + "，请到金币详情查看赠送记录");
			dla.setPostext("现在去充值");
			dla.setNegtext("查看金币详情");
			dla.setTitle("本次赠送成功");
			
			dla.setOnPositiveClickListener(new GiftResultPositiveClick(this));
			dla.setOnNegativeClickListener(new GiftResultNegativeClick(this));
			dla.show();
		}
		// 1: 退出登录
		else if(ResponseParser.getResultCode(arg0)==1){
			UserAccount.getInstance().onLogout();
		}
		// 99: 服务器繁忙
		else if(ResponseParser.getResultCode(arg0)==99){
			ToastUtil.showToast("服务器繁忙，请稍后再试");
		}
		else {
			activity.Toast("赠送失败");
		}
	}
}
