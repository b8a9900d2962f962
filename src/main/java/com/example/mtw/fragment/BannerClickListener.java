/*
 * Opens the banner detail screen for one advert. The click passes that entry's url from the second
 * advert list as the "url" extra, using the position captured when the listener is made.
 */
package com.example.mtw.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.mtw.activity.main_fragment.Banner_Detail_Activity;

/**
 * 跳转到这个广告的详情页
 */
class BannerClickListener implements OnClickListener {

	final Main_Fragment mainFragment;
	final int position;

	BannerClickListener(Main_Fragment mainFragment, int position) {
		this.mainFragment = mainFragment;
		this.position = position;
	}


	@Override
	public void onClick(View v) {
		Intent intent = new Intent(mainFragment.getActivity(),
				Banner_Detail_Activity.class);
		// The list is read at click time, so mainBean must be loaded and still hold this index.
		intent.putExtra("url", mainFragment.mainBean.getRes()
				.getTwo_Advert().get(position).getUrl());
		mainFragment.startActivity(intent);
	}
}
