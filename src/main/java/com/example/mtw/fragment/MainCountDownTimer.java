/*
 * Shows the time left on each tick, split into hours, minutes and seconds in three text views of
 * the fragment. onFinish is empty, so the zero state is written from onTick once at most 1 ms is
 * left.
 */
package com.example.mtw.fragment;

import android.os.CountDownTimer;

public class MainCountDownTimer extends CountDownTimer {

	final Main_Fragment mainFragment;

	public MainCountDownTimer(Main_Fragment mainFragment,long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.mainFragment = mainFragment;
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onTick(long millisUntilFinished) {
		if (millisUntilFinished - 1 <= 0) {
			mainFragment.mc.onFinish();
			mainFragment.tv_main_second.setText("0");
			mainFragment.tv_main_minute.setText("0");
			mainFragment.tv_main_hour.setText("0");
		} else {
			long countDowntime = millisUntilFinished - 1;

			// The remaining time minus 1 ms is split into whole hours, minutes mod 60 and seconds
			// mod 60; for example, 3,725,001 ms becomes 3,725,000 ms, shown as 1 h 2 min 5 s.
			long hours = countDowntime / 1000 / 60 / 60;
			long minute = countDowntime / 1000 / 60 % 60;
			long second = countDowntime / 1000 % 60;
			mainFragment.tv_main_second.setText(second + "");
			mainFragment.tv_main_minute.setText(minute + "");
			mainFragment.tv_main_hour.setText(hours + "");
		}
	}

}
