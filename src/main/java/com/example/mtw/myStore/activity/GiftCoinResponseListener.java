/*
 * Handles the reply to a coin gift request. On status 0 it builds the success dialog, fills in the
 * gifted amount, shows it and closes the confirmation dialog. On an unrecognised failure it toasts
 * the server message and also closes the confirmation dialog, while codes 1 and 99 leave it open.
 */
package com.example.mtw.myStore.activity;

import android.widget.TextView;

import com.android.volley.r;
import com.example.mtw.R;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.customview.dialog.CustomDialog;
import com.example.mtw.myStore.account.UserAccount;

import org.json.JSONObject;

class GiftCoinResponseListener implements r<JSONObject> {
	final Activity_Store_Main activity;
	GiftCoinResponseListener(Activity_Store_Main activity){
		this.activity=activity;
	}

	@Override
	public void onResponse(Object tag,JSONObject arg0) {
		if (ResponseParser.parseStoreSatus(arg0.toString()) == 0) {
			activity.zengSongChengGongCustomDialog = new CustomDialog(activity.context, R.layout.store_zengsongjingbi_chenggong_dialog);
			// The OK button's clicks go to the activity itself, so the activity must implement the
			// view click listener interface.
			activity.zengSongChengGongCustomDialog.findViewById(R.id.btn_zengsongchenggong_ok).setOnClickListener(activity);
			TextView zengsong=(TextView) activity.zengSongChengGongCustomDialog.findViewById(R.id.tv_zengsong_number);
			zengsong.setText(activity.zengsongShuliang+"");
			
			TextView shengyu=(TextView) activity.zengSongChengGongCustomDialog.findViewById(R.id.tv_shengyu_jinbi);
			
			// The remaining-coin text is filled by the activity's getShengyuJinbi, not here.
			activity.getShengyuJinbi(shengyu);
			
			activity.zengSongChengGongCustomDialog.show();
			
			activity.querenZengSongDialog.dismiss();
			// Clearing the reference after dismissing marks that no confirmation dialog is open.
			activity.querenZengSongDialog = null;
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
			activity.Toast(ResponseParser.parseMsg(arg0.toString()));
			
			activity.querenZengSongDialog.dismiss();
			activity.querenZengSongDialog = null;
		}
	}
}
