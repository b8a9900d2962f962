/*
 * Shows nearby stores in rows of the beside_list_item layout: name, distance in meters, two ad
 * titles, a large and a small ad image, a QR code image and a round logo loaded through the app's
 * image loader. A long press on the QR image calls guanzhuStore, which sends a follow request for
 * that store only when a user token is present. StoreFollowResponseListener handles the reply,
 * reading this adapter's context and caching the vibrator here.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ab;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.bean.NearbyStoreBean;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.common.ImageLoadUtils;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.UserUtil;

import java.util.List;

/**
 * 附近的店铺列表适配器
 * 
 */
public class NearbyStoreAdapter extends BaseListAdapter<NearbyStoreBean> {
	/**
	 * Created on the first successful follow response and reused afterwards.
	 */
	Vibrator vibrator = null;

	public NearbyStoreAdapter(Context context, List<NearbyStoreBean> dataList) {
		super(context, dataList);
	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.beside_list_item, null);
	}

	@Override
	public Object buildHolder(View convertView) {
		NearbyStoreHolder holder = new NearbyStoreHolder(this);
		holder.beside_item_iphone = (TextView) convertView.findViewById(R.id.beside_item_iphone);
		holder.beside_item_title = (TextView) convertView.findViewById(R.id.beside_item_title);
		holder.iv_store_xiaotu = (ImageView) convertView.findViewById(R.id.iv_store_xiaotu);
		holder.iv_store_QRCode = (ImageView) convertView.findViewById(R.id.iv_store_QRCode);
		holder.iv_store_datu = (ImageView) convertView.findViewById(R.id.iv_store_datu);
		holder.beside_item_logo = (ImageView) convertView.findViewById(R.id.beside_item_logo);
		holder.tv_beside_item_xiangmuName = (TextView) convertView.findViewById(R.id.tv_beside_item_xiangmuName);
		holder.beside_item_xiangmu = (TextView) convertView.findViewById(R.id.beside_item_xiangmu);
		return holder;
	}

	@Override
	public void bindViewData(Object holder, final NearbyStoreBean store, final int pos) {
		((NearbyStoreHolder) holder).beside_item_title.setText(store.getName());
		((NearbyStoreHolder) holder).beside_item_iphone.setText("距离" + store.getDistance() + "米");
		((NearbyStoreHolder) holder).tv_beside_item_xiangmuName.setText(store.getAd_title_s());
		((NearbyStoreHolder) holder).beside_item_xiangmu.setText(store.getAd_title());

		MyApplication.setImage(store.getAD_da(), ((NearbyStoreHolder) holder).iv_store_datu, R.drawable.beside_item_bg, R.drawable.beside_item_bg);
		MyApplication.setImage(store.getAD_xiao(), ((NearbyStoreHolder) holder).iv_store_xiaotu, R.drawable.beside_item_special_logo, R.drawable.beside_item_special_logo);
		MyApplication.setImage(store.getErweima(), ((NearbyStoreHolder) holder).iv_store_QRCode, R.drawable.beside_item_erweicode, R.drawable.beside_item_erweicode);
		// The logo goes through getCircleImageListener instead of setImage, with beside_item_logo
		// as its drawable.
		MyApplication.getmImageLoader().get(store.getLogo(), ImageLoadUtils.getCircleImageListener(context, ((NearbyStoreHolder) holder).beside_item_logo, R.drawable.beside_item_logo));

		((NearbyStoreHolder) holder).iv_store_QRCode.setOnLongClickListener(new NearbyStoreLongClickListener(this, store));

	}

	/**
	 * 关注一个店铺 @param Store_Id 店铺的ID
	 */

	final void guanzhuStore(String Store_Id) {

		// An empty token stops here with a toast, so no request is sent without a login.
		if ("".equals(UserUtil.getToken(context))) {
			ToastUtil.showToast("要先登录才能关注店铺呢！");
		} else {
			// The URL template's two placeholders are filled in order: first the token, then the
			// store id.
			String url = String.format(ServerUrls.Guanzhu_Store_Url, UserUtil.getToken(context), Store_Id);
			StoreFollowResponseListener responseListener = new StoreFollowResponseListener(this);
			// Network failures go to a NetworkErrorListener built on this adapter's context.
			ab request = new ab(url, responseListener, new NetworkErrorListener(context));
			MyApplication.getmQueue().add(request);
		}

	}

}
