/*
 * Counts down on the start button, showing the seconds left in its text. When time runs out, it
 * restores the button's label, background and clickability.
 */
package com.example.mtw.myStore.activity;

import android.os.CountDownTimer;

import com.example.mtw.R;

public class CountDownButtonTimer extends CountDownTimer {
    final XiaofeiStart_Activity activity;

    public CountDownButtonTimer(XiaofeiStart_Activity xiaofeiStart_activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        activity = xiaofeiStart_activity;
    }

    @Override
    public void onFinish() {//计时结束
        activity.btn_start_xiaofei.setClickable(true);
        activity.btn_start_xiaofei.setText("启动消费全返");
        activity.btn_start_xiaofei.setBackgroundResource(R.drawable.checkbox_check_shape);
    }

    @Override
    public void onTick(long millisUntilFinished) {

        // True only when no time is left; the button is then reset at once instead of showing a
        // count of zero.
        if (millisUntilFinished - 1 < 0) {
            onFinish();
        } else {

            // Subtracting 1 ms before dividing makes an exact multiple of 1000 show one second
            // less: 60000 ms gives 59, and 59999 ms also gives 59.
            long last_time = (millisUntilFinished - 1) / 1000;
            activity.btn_start_xiaofei.setText("(" + last_time + ")启动消费全返");
        }
    }
}
