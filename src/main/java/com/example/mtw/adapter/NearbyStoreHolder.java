package com.example.mtw.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one beside_list_item row, looked up once in NearbyStoreAdapter.buildHolder.
 */
class NearbyStoreHolder {
	TextView beside_item_title;// 店铺名称
	TextView beside_item_iphone;// 距离
	TextView tv_beside_item_xiangmuName;
	TextView beside_item_xiangmu;
	ImageView iv_store_datu;// 大图
	ImageView iv_store_xiaotu;// 小图
	ImageView iv_store_QRCode;// 店铺二维码, long press follows the store
	ImageView beside_item_logo;
	final NearbyStoreAdapter adapter;

	NearbyStoreHolder(NearbyStoreAdapter adapter) {
		this.adapter = adapter;
	}
}
