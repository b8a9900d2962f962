/*
 * Follows the bound store when its QR code is long-pressed; returning true consumes the press so
 * no normal click follows.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.NearbyStoreBean;

class NearbyStoreLongClickListener implements View.OnLongClickListener {
	final NearbyStoreAdapter adapter;
	final NearbyStoreBean storeBean;

	NearbyStoreLongClickListener(NearbyStoreAdapter adapter, NearbyStoreBean storeBean) {
		this.adapter = adapter;
		this.storeBean = storeBean;
	}

	@Override
	public boolean onLongClick(View v) {
		// 长按二维码请求服务器关注该店铺
		adapter.guanzhuStore(storeBean.getID());
		return true;
	}

}
