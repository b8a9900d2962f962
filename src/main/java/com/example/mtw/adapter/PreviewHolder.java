/*
 * Caches the views of one countdown row and tracks the PreviewCountDownTimer that drives them.
 * HotRobPreviewAdapter uses its running flag to decide whether to cancel that timer on rebind and
 * whether a detach listener is already attached.
 */
package com.example.mtw.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PreviewHolder {
	ImageView iv_hotrob_item;
	TextView tv_hotrob_title;
	TextView tv_hour;
	TextView tv_minute;
	TextView tv_second;
	TextView tv_hotrob_price;
	TextView tv_hotrob_yuanjia;
	private LinearLayout iv_shoucang;
	/** The countdown shown in this holder's views. */
	PreviewCountDownTimer timer;
	/**
	 * Set to true after each bind and cleared when tv_second detaches from the window.
	 */
	private boolean isRunning=false;
	final boolean getIsTimerRunning() {
		return isRunning;
	}

	final void setIsTimerRunning(boolean runingFlag) {
		this.isRunning = runingFlag;
	}
}
