package com.example.mtw.activity;

import android.os.CountDownTimer;

import com.example.mtw.R;

/**
 * 短信验证码倒计时
 */
public class AuthCodeCountDownTimer2 extends CountDownTimer {
    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public AuthCodeCountDownTimer2(RegisterActivity registerActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = registerActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (millisUntilFinished - 1 < 0) {
            activity.countDownTimer.onFinish();
        } else {
            activity.tv_sendAuthCode.setClickable(false);
            long finish = (millisUntilFinished - 1) / 1000;
            activity.tv_sendAuthCode.setText("已发送:" + finish + "s");
            activity.tv_sendAuthCode.setBackgroundColor(activity.getResources().getColor(R.color.c8e8e8e));
        }
    }

    @Override
    public void onFinish() {
        activity.tv_sendAuthCode.setText("获取验证码");
        activity.tv_sendAuthCode.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
        activity.tv_sendAuthCode.setClickable(true);
        activity.isSending = false;
    }

    private RegisterActivity activity;
}
