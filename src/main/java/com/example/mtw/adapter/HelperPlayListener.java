/*
 * Click handler that starts HelpPlaying_Activity through the adapter's context and passes the help
 * video's getVideo() value as the "url" extra.
 */
package com.example.mtw.adapter;

import android.content.Intent;
import android.view.View;

import com.example.mtw.activity.HelpPlaying_Activity;
import com.example.mtw.bean.HelperVideo;

class HelperPlayListener implements View.OnClickListener {//播放帮助视频
	final HelperVideo helperVideo;
	final HelperVideoAdapter helperVideoAdapter;

	HelperPlayListener(HelperVideoAdapter helperVideoAdapter, HelperVideo helperVideo) {
		this.helperVideoAdapter = helperVideoAdapter;
		this.helperVideo = helperVideo;
	}

	@Override
	public void onClick(View v) {
		// The full getVideo() string is passed here, while HelperVideoAdapter cuts a quoted piece
		// out of the same field for sharing.
		helperVideoAdapter.context.startActivity(
				new Intent(helperVideoAdapter.context, HelpPlaying_Activity.class).putExtra("url", helperVideo.getVideo()));
	}
}
