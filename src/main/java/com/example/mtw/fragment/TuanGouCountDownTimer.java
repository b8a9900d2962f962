/*
 * Counts down for TuanGouZhongChou_Detail_Fragment_0. On each tick it writes the remaining time as
 * two-digit day, hour, minute and second strings into the fragment's four text views. On finish it
 * sets seconds to "00" and shows a completion toast.
 */
package com.example.mtw.fragment;

import android.os.CountDownTimer;

import com.example.mtw.common.ToastUtil;

class TuanGouCountDownTimer extends CountDownTimer{
    private final TuanGouZhongChou_Detail_Fragment_0 fragment;

    public TuanGouCountDownTimer(TuanGouZhongChou_Detail_Fragment_0 fragment, long
            millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long arg0) {
        // One millisecond is subtracted before formatting, so 60000 ms left shows as 59 seconds.
        arg0 = arg0 - 1;
        // 格式化输出
        long day = arg0 / 1000 / 60 / 60 / 24;
        // As a worked example, 90061000 ms less 1 gives 90060 seconds, which is day 1, hour 25 %
        // 24 = 1, minute 1501 % 60 = 1 and second 0.
        long hour = (arg0 / 1000) / 60 / 60 % 24;
        long minute = (arg0 / 1000) / 60 % 60;
        long second = (arg0 / 1000) % 60;
        // Values under 10 get a leading zero, so 7 becomes "07", while 100 or more days print in
        // full.
        String day_str = day >= 10 ? String.valueOf(day) : "0"
                + day;
        String hour_str = hour >= 10 ? String.valueOf(hour) : "0"
                + hour;
        String minute_str = minute >= 10 ? String.valueOf(minute) : "0"
                + minute;
        String second_str = second >= 10 ? String.valueOf(second) : "0"
                + second;
        fragment.tv_day.setText(day_str);
        fragment.tv_second.setText(second_str);
        fragment.tv_minute.setText(minute_str);
        fragment.tv_hour.setText(hour_str);
    }

    @Override
    public void onFinish() {
        // Only the seconds view is reset; the day, hour and minute views keep their last tick's
        // text.
        fragment.tv_second.setText("00");
        ToastUtil.showToast("已完成");
    }

}
