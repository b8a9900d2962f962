package com.example.mtw.activity;

import android.os.CountDownTimer;

import com.example.mtw.R;

/**
 * 短信验证码倒计时
 */
public class AuthCodeCountDownTimer extends CountDownTimer {
    final FukuanSettle_Activity activity;

    /**
     * @param millisInFuture    The number of millis in the future
     *                          from the call to {@link #start()} until the countdown is done
     *                          and {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public AuthCodeCountDownTimer(FukuanSettle_Activity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.tv_sendAuthCode.setText("获取验证码");
        activity.tv_sendAuthCode.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
        activity.tv_sendAuthCode.setClickable(true);
        activity.isSending = false;
    }

    @Override
    public void onTick(long l) {
        // Example: l = 4500 gives timeLast 4499, which shows "4s" after integer division.
        long timeLast = l - (long) 1;
        // At timeLast 0 the button is restored early through activity.mc rather than this timer's
        // own onFinish.
        if (timeLast <= 0) {
            activity.mc.onFinish();
        } else {
            // Stays unclickable on every tick until onFinish makes it clickable again.
            activity.tv_sendAuthCode.setClickable(false);
            activity.tv_sendAuthCode.setText("已发送:" + timeLast / 1000 + "s");
            activity.tv_sendAuthCode.setBackgroundColor(activity.getResources().getColor(R.color.c8e8e8e));
        }
    }

}
