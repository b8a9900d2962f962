/*
 * Handles the prize-choice response after a shake draw. On store status 0 it makes the HaveAward
 * fragment's pager choose, sets the activity's closeclick and Back flags and stops the shake
 * listener. Otherwise it turns the response code into a login screen, a hint dialog or a busy
 * toast.
 */
package com.example.mtw.activity;

import android.content.Intent;

import com.android.volley.r;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.customview.dialog.HintDialog;
import com.example.mtw.common.LogUtil2;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;

import org.json.JSONObject;

/**
 * 
 * 摇一摇抽奖响应监听器
 */
class ShakeDrawListener implements r<JSONObject>
{
	private final Shake_Gif_Acitivity activity;

	ShakeDrawListener(Shake_Gif_Acitivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onResponse(Object tag, JSONObject jobj)
	{
		String code = jobj.optString("code");

		LogUtil2.e(jobj.toString());
		if (ResponseParser.parseStoreSatus(jobj.toString()) == 0)
		{
			// The fragment must be attached under the tag HaveAward. A null lookup makes the next
			// line throw.
			AllAwardFragment fragment = (AllAwardFragment) activity
					.getSupportFragmentManager().findFragmentByTag("HaveAward");

			fragment.getvp().choosebefore();

			activity.closeclick = true;
			activity.Back = true;
			activity.shakeListener.stop();
		} else
		{
			// Code 01 opens login with type 3, and each named Draw* code gets its own hint. A
			// result code of 99 gets a server-busy toast, and anything else gets the generic one.
			if (code.equals("01"))
			{
				activity.startActivity(new Intent(activity,
						LoginActivity.class).putExtra("type", 3));
			} else if (jobj.optString("code").equals("DrawResultNotExist"))
			{
				new HintDialog(activity).setHint("抽奖结果不存在").show();
			} else if (jobj.optString("code").equals("DrawMemberNotPrize"))
			{
				new HintDialog(activity).setHint("未中奖，不能选奖").show();
			} else if (jobj.optString("code").equals("DrawMemberChoosedPrize"))
			{
				new HintDialog(activity).setHint("已选奖，不能选奖").show();
			} else if (jobj.optString("code").equals("DrawMemberAward"))
			{
				new HintDialog(activity).setHint("已领奖，不能选奖").show();
			} else if (ResponseParser.getResultCode(jobj) == 99)
			{
				ToastUtil.showToast("服务器繁忙，请稍后再试");
			} else
			{
				ToastUtil.showToast("系统繁忙请稍后再试");
			}
		}
	}

}
