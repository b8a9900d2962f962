/*
 * Drives the countdown on the payment screen's send-code label. Each tick disables the label and
 * shows the seconds left, and finishing re-enables it, restores its text and clears isSending.
 */
package com.example.mtw.activity.person;

import android.os.CountDownTimer;

import com.example.mtw.R;

public class AuthCodeCountDownTimer extends CountDownTimer {
    final OrderZhiFu_Activity activity;

    public AuthCodeCountDownTimer(OrderZhiFu_Activity orderZhiFu_Activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = orderZhiFu_Activity;
    }

    @Override
    public void onFinish() {
        this.activity.tv_sendAuthCode.setText("发送验证码");
        this.activity.tv_sendAuthCode.setEnabled(true);
        this.activity.isSending = false;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // With 1 ms or less left, runs the activity's mc onFinish and skips the tick text.
        if (millisUntilFinished - 1 <= 0) {
            this.activity.mc.onFinish();
            return;
        }
        this.activity.tv_sendAuthCode.setEnabled(false);
        // For example, 59999 ms left gives (59998)/1000 = 59 seconds.
        this.activity.tv_sendAuthCode.setText("倒计时:" + ((millisUntilFinished - 1) / 1000) + "秒");
        this.activity.tv_sendAuthCode.setBackgroundColor(this.activity.getResources().getColor(R.color.c8e8e8e));
    }
}
