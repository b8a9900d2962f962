/*
 * CountDownTimer that writes the remaining time as zero-padded hours, minutes and seconds into a
 * PreviewHolder's three text views on each tick, and shows a completion toast when it ends.
 */
package com.example.mtw.adapter;

import android.os.CountDownTimer;

import com.example.mtw.common.ToastUtil;

class PreviewCountDownTimer extends CountDownTimer {
	final HotRobPreviewAdapter hotRobPreviewAdapter;
	private PreviewHolder holder;

	public PreviewCountDownTimer(HotRobPreviewAdapter hotRobPreviewAdapter, long millisInFuture, long countDownInterval, PreviewHolder holder) {
		super(millisInFuture, countDownInterval);
		this.hotRobPreviewAdapter = hotRobPreviewAdapter;
		this.holder = holder;
	}

	@Override
	public void onFinish() {
		ToastUtil.showToast("已完成");
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// One millisecond is subtracted first, so an exact whole second shows one second less:
		// 5,000 ms displays 00:00:04.
		millisUntilFinished = millisUntilFinished - 1;
		// Hours are not wrapped at 24; for example, 3,725,001 ms becomes 3,725 s, which shows as
		// 01:02:05.
		long hour = millisUntilFinished/1000/60/60;
		long min = ((millisUntilFinished/1000)/60)%60;
		long sec = (millisUntilFinished/1000)%60;
		String sHour = String.valueOf(hour);//时
		String sMin = String.valueOf(min);//分
		String sSec = String.valueOf(sec);//秒
		// Values below 10 get a leading zero so that each field shows at least two digits.
		if(hour<10)sHour = "0"+hour;
		if(min<10)sMin = "0"+min;
		if(sec<10)sSec = "0"+sec;
		holder.tv_second.setText(sSec);
		holder.tv_minute.setText(sMin);
		holder.tv_hour.setText(sHour);
	}
}
