/*
 * Handles two kinds of taps from Main_Fragment's items. An item tap opens Product_Detail_Activity
 * with the id under "product_id". A buy-button tap POSTs the entity's id as JSON to
 * ServerUrls.KucunInfo, and QiangGouResponseListener receives the entity and this listener so it
 * can reach the fragment and call goumai.
 */
package com.example.mtw.fragment;

import android.content.Intent;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.activity.Product_Detail_Activity;
import com.example.mtw.adapter.OnTuiJianItemBtnClickListener;
import com.example.mtw.bean.EightAdvertEntity;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class MainItemClickListener implements OnTuiJianItemBtnClickListener {
	final Main_Fragment fragment;

	MainItemClickListener(final Main_Fragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void OnItemClick(final String productId) {
		Intent intent = new Intent(fragment.getActivity(),
				Product_Detail_Activity.class);
		intent.putExtra("product_id", productId);
		fragment.startActivity(intent);
	}

	@Override
	public void OnQiangGouBtnClick(final EightAdvertEntity eightAdvertEntity) {
		// check the stock before buying
		Map map;
		map = new HashMap();
		// The body has the single key "id", taken from the entity.
		map.put("id", eightAdvertEntity.getId());
		JSONObject jsonObject = new JSONObject(map);
		// Network failures go to NetworkErrorListener instead, so goumai is only reached through
		// QiangGouResponseListener.
		JsonObjectRequest kucunRequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.KucunInfo,
				jsonObject, new QiangGouResponseListener(this,
						eightAdvertEntity), new NetworkErrorListener(
						fragment.getActivity()));
		MyApplication.getmQueue().add(kucunRequest);
	}

}
