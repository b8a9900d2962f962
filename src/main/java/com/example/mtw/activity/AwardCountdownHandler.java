package com.example.mtw.activity;

import android.os.Handler;
import android.os.Message;

class AwardCountdownHandler extends Handler {
	final AwardFragment fragment;

	AwardCountdownHandler(AwardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// Messages 1, 2 and 3 share the counter countdown and repost themselves each second; they differ
		// only in the call made at zero.
		switch (msg.what) {
			case 1:
				// Decrements before checking, so countdown starting at 5 shows 4 down to 1 and ends on the
				// fifth message.
				fragment.countdown--;
				if (fragment.countdown == 0) {
					((Shake_Gif_Acitivity) fragment.getActivity()).bingGoAfter(99);
				} else {
					fragment.tv_times.setText("倒数" + fragment.countdown + "秒后展示中奖信息");
					fragment.mHandler.sendEmptyMessageDelayed(1, 1000);
				}
				break;

			case 2:
				fragment.countdown--;
				if (fragment.countdown == 0) {
					((Shake_Gif_Acitivity) fragment.getActivity()).Lazyer();
				} else {
					fragment.tv_times.setText("倒数" + fragment.countdown + "秒后展示中奖信息");
					fragment.mHandler.sendEmptyMessageDelayed(2, 1000);
				}
				break;

			case 3:
				fragment.countdown--;
				if (fragment.countdown == 0) {
					((Shake_Gif_Acitivity) fragment.getActivity()).bingGoAfter(98);
				} else {
					fragment.tv_times.setText("倒数" + fragment.countdown + "秒后展示中奖信息");
					fragment.mHandler.sendEmptyMessageDelayed(3, 1000);
				}
				break;

			default:
				break;
		}
	}
}
