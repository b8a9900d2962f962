/*
 * List adapter whose items are maps from label text to a drawable resource id. Each row shows a
 * label in tv_neirong and uses the matching id as the background of iv_tubiao.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class LoginAfterAdapter extends BaseListAdapter<LinkedHashMap<String,Integer>> {

	public LoginAfterAdapter(Context context, List<LinkedHashMap<String, Integer>> listData) {
		super(context, listData);
	}

	@Override
	public void bindViewData(Object holder, LinkedHashMap<String,Integer> data, int position) {
		// The map is fetched from listData by position; the data argument is not read.
		LinkedHashMap<String, Integer> map = listData.get(position);
		Set<String> set = map.keySet();
		// Every entry writes to the same two views, so with several entries the last one in
		// insertion order is shown. An empty map leaves a recycled row showing its previous
		// values.
		for(String key : set){
			((LoginAfterHolder)holder).tv_neirong.setText(key.toString());
			((LoginAfterHolder)holder).iv_tubiao.setBackgroundResource(map.get(key));
		}

	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		// Inflated with no parent view.
		return inflater.inflate(R.layout.login_after_adapter,null);
	}

	@Override
	public Object buildHolder(View convertView) {
		LoginAfterHolder holder = new LoginAfterHolder(this);
		holder.tv_neirong = (TextView) convertView.findViewById(R.id.tv_neirong);
		holder.iv_tubiao = (ImageView) convertView.findViewById(R.id.iv_tubiao);
		return holder;
	}


}
