/*
 * Drives the send-code button of Settlement_Order_Activity during a countdown. Each tick disables
 * the button and shows the seconds left on a grey background. The finish restores the original
 * text, primary colour and clickability, and clears isSending.
 */
package com.example.mtw.activity;

import android.os.CountDownTimer;

import com.example.mtw.R;

public class AuthCodeCountDownTimer3 extends CountDownTimer {
    private final Settlement_Order_Activity activity;

    /**
     * @param millisInFuture    总时长
     * @param countDownInterval 间隔时间
     */
    public AuthCodeCountDownTimer3(Settlement_Order_Activity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity=activity;
    }

    @Override
    public void onFinish() {
        // 倒计时结束后调用
        activity.tv_sendAuthCode.setText("获取验证码");
        activity.tv_sendAuthCode.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
        activity.tv_sendAuthCode.setClickable(true);
        activity.isSending = false;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 倒计时过程中调用
        long l = millisUntilFinished - 1;
        if (l <= 0) {
            activity.mc.onFinish();
        } else {
            activity.tv_sendAuthCode.setClickable(false);
            long time = l / 1000;
            activity.tv_sendAuthCode.setText("已发送:" + time + "s");
            activity.tv_sendAuthCode.setBackgroundColor(activity.getResources().getColor(R.color.c8e8e8e));

        }
    }
}
