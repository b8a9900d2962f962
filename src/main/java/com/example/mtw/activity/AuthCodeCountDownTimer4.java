/*
 * Drives the send-code countdown on Xiaofei_Quanfan_Settlement_Order_Activity: each tick disables
 * tv_sendAuthCode and shows whole seconds left, and finishing re-enables it, restores its label
 * and clears isSending.
 */
package com.example.mtw.activity;

import android.os.CountDownTimer;

/**
 * 发送验证码的时间结束监听类
 *
 */
public class AuthCodeCountDownTimer4 extends CountDownTimer {
	final Xiaofei_Quanfan_Settlement_Order_Activity activity;

	public AuthCodeCountDownTimer4(
			Xiaofei_Quanfan_Settlement_Order_Activity activity,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.tv_sendAuthCode.setText("发送验证码");
		activity.tv_sendAuthCode.setEnabled(true);
		activity.isSending = false;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Subtracting 1 ms before converting, e.g. 59999 becomes 59998, which shows 59 seconds;
		// integer division floors, so under a second left shows 0.
		millisUntilFinished = millisUntilFinished - 1;
		if (millisUntilFinished <= 0) {
			// Reached only when at most 1 ms remained at this tick; the button is reset as in
			// onFinish.
			activity.countDownTimer.onFinish();
		} else {
			activity.tv_sendAuthCode.setEnabled(false);
			long sec = millisUntilFinished / 1000;
			activity.tv_sendAuthCode.setText("倒计时:" + sec + "秒");
		}
	}
}
