/*
 * Opens product details for the advert now shown in the banner, and does nothing for adverts whose
 * product id is "0".
 */
package com.example.mtw.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.mtw.activity.Product_Detail_Activity;

/**
 * 跳转到这个广告的详情（是商品详情页）
 */
class BannerProductClickListener implements OnClickListener {

	final Main_Fragment mainFragment;

	BannerProductClickListener(Main_Fragment mainFragment) {
		this.mainFragment = mainFragment;
	}

	@Override
	public void onClick(View v) {
		// The current item keeps growing as the auto-scroll handler advances it, so it is reduced
		// modulo the advert count; for example, item 7 over 3 adverts is entry 1. The list must be
		// non-empty here.
		int position = mainFragment.vp.getCurrentItem()
				% mainFragment.mainBean.getRes().getOne_Advert().size();
		if (!"0".equals(mainFragment.mainBean.getRes()
				.getOne_Advert().get(position).getProduct_id())) {
			Intent intent = new Intent(mainFragment.getActivity(),
					Product_Detail_Activity.class);
			intent.putExtra("product_id",
					mainFragment.mainBean.getRes()
							.getOne_Advert().get(position).getProduct_id());
			mainFragment.startActivity(intent);
		}
	}
}
