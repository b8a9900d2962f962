/*
 * Shows a countdown on Product_Detail_Activity as two-digit hour, minute and second fields,
 * rewritten on every tick, and toasts "已完成" when it ends.
 */
package com.example.mtw.activity;

import android.os.CountDownTimer;

import com.example.mtw.common.ToastUtil;

class ProductCountdownTimer extends CountDownTimer {
    final Product_Detail_Activity activity;

    public ProductCountdownTimer(Product_Detail_Activity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        ToastUtil.showToast("已完成");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Worked example: 3,725,000 ms becomes 3,724,999, which gives 3724 whole seconds. That
        // yields seconds 4, minutes 62 % 60 = 2 and hours 1, shown as 01, 02 and 04.
        millisUntilFinished = millisUntilFinished - 1;
        long second = ((millisUntilFinished / 1000) % 60);// 秒
        long minute = ((millisUntilFinished / 1000 / 60) % 60);//分钟
        long hours = ((millisUntilFinished / 1000) / 60 / 60);//小时
        String s, m, h;
        // Hours are not wrapped, so 100 hours shows as "100". Any field below 10 gets a leading
        // zero.
        if (hours >= 10)
            h = String.valueOf(hours);
        else
            h = "0" + hours;
        if (minute >= 10)
            m = String.valueOf(minute);
        else
            m = "0" + minute;
        if (second >= 10)
            s = String.valueOf(second);
        else
            s = "0" + second;
        activity.tv_second.setText(s);
        activity.tv_minute.setText(m);
        activity.tv_hour.setText(h);
    }
}
