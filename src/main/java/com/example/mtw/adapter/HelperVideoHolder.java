/*
 * Caches the views of one help-video row. HelperVideoAdapter.buildHolder fills them and
 * bindViewData reads them, and the holder also keeps the adapter that built it.
 */
package com.example.mtw.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.customview.AutoMoreTextView;

public class HelperVideoHolder {
	final HelperVideoAdapter helperVideoAdapter;
	TextView tv_question;
	TextView tv_editor;
	TextView tv_playtimes;
	ImageView iv_share;
	ImageView iv_background;
	FrameLayout fl_playing;
	AutoMoreTextView tv_detail;

	public HelperVideoHolder(HelperVideoAdapter helperVideoAdapter) {
		this.helperVideoAdapter = helperVideoAdapter;
	}
}
