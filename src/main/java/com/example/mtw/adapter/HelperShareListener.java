/*
 * Click handler that hands a help video to ShareUtils.toShare, together with the adapter's
 * context, a fixed Chinese share text, the video's title and a UMImage built from the app logo
 * resource.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.R;
import com.example.mtw.bean.HelperVideo;
import com.example.mtw.common.share.ShareUtils;
import com.umeng.socialize.media.UMImage;

class HelperShareListener implements View.OnClickListener {//share
	/**
	 * Holds the piece HelperVideoAdapter cut from getVideo(), not the raw field.
	 */
	final String videoUrl;
	final HelperVideo helperVideo;
	final HelperVideoAdapter helperVideoAdapter;

	HelperShareListener(HelperVideoAdapter helperVideoAdapter, String videoUrl, HelperVideo helperVideo) {
		this.helperVideoAdapter = helperVideoAdapter;
		this.videoUrl = videoUrl;
		this.helperVideo = helperVideo;
	}

	@Override
	public void onClick(View v) {
		ShareUtils.toShare( helperVideoAdapter.context, "样例通商户使用帮助视频，助力门店业绩腾飞，开启奇妙互联网营销之旅。",
				videoUrl, helperVideo.getTitle(), new UMImage(helperVideoAdapter.context, R.mipmap.app_logo));
	}
}
