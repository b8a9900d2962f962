/*
 * Counts down on LianShiTuoKe_Detail_Fragment_0's day, hour, minute and second fields, splitting
 * each tick's remaining time into two-digit parts. On finish it sets seconds to "00", shows a
 * fixed toast and enables btn_toSettlement, so the host must be a LianShiTuoKke_Detail_Activity or
 * the cast fails.
 */
package com.example.mtw.fragment;

import android.os.CountDownTimer;

import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.activity.LianShiTuoKke_Detail_Activity;

class LianShiCountDownTimer extends CountDownTimer {
	final LianShiTuoKe_Detail_Fragment_0 fragment;

	public LianShiCountDownTimer(
			final LianShiTuoKe_Detail_Fragment_0 lianshituokedetailfragment_0,
			final long millisInFuture, final long countDownInterval) {
		super(millisInFuture, countDownInterval);
		fragment = lianshituokedetailfragment_0;
	}

	@Override
	public void onFinish() {
		fragment.tv_second.setText("00");
		ToastUtil.showToast("\u5DF2\u5B8C\u6210");
		((LianShiTuoKke_Detail_Activity) fragment.getActivity()).btn_toSettlement
				.setEnabled(true);
	}

	@Override
	public void onTick(final long millisUntilFinished) {
		long ms;
		// Taking 1 ms off pulls exact boundaries down: 60000 ms becomes 59999, shown as 00 minutes
		// 59 seconds.
		ms = millisUntilFinished - 1;
		long days = ms / 1000 / 60 / 60 / 24;
		long hours = ms / 1000 / 60 / 60 % 24;
		long minute = ms / 1000 / 60 % 60;
		long second = ms / 1000 % 60;
		// pad each part to two digits
		String d, h, m, s;
		// Only values below 10 get a leading zero, so 100 days or more prints three digits.
		if (days >= 10) {
			d = days + "";
		} else {
			d = "0" + days;
		}
		if (hours >= 10) {
			h = hours + "";
		} else {
			h = "0" + hours;
		}
		if (minute >= 10) {
			m = minute + "";
		} else {
			m = "0" + minute;
		}
		if (second >= 10) {
			s = second + "";
		} else {
			s = "0" + second;
		}
		fragment.tv_day.setText(d);
		fragment.tv_second.setText(s);
		fragment.tv_minute.setText(m);
		fragment.tv_hour.setText(h);
	}
}
