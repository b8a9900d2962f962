package com.example.mtw.activity.person;

import android.os.CountDownTimer;

import com.example.mtw.R;

/**
 * Counts down the forgot-password screen's send-code button while a code is on its way, and
 * gives the button back when the time is up or the sending failed.
 */
class ForgetPswCountDownTimer extends CountDownTimer {
    final ForgetPsw_Activity activity;

    ForgetPswCountDownTimer(ForgetPsw_Activity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.tv_sendAuthCode.setClickable(false);
        activity.tv_sendAuthCode.setText("已发送:" + ((millisUntilFinished - 1) / 1000) + "s");
        activity.tv_sendAuthCode.setBackgroundColor(activity.getResources().getColor(R.color.c8e8e8e));
    }

    @Override
    public void onFinish() {
        activity.tv_sendAuthCode.setText("获取验证码");
        activity.tv_sendAuthCode.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
        activity.tv_sendAuthCode.setClickable(true);
        activity.isSending = false;
    }
}
