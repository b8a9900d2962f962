package com.example.mtw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.bean.TextObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 可过滤的文本列表适配器
 *
 */
public class PhoneListAdapter extends BaseAdapter implements Filterable {

	private Context context;
	/**
	 * May be null, which getCount treats as an empty list. PhoneListFilter replaces it with each
	 * filter result.
	 */
	List<TextObject> mList;

	public PhoneListAdapter(List<TextObject> list, Context context) {
		mList = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it shifts whenever filtering removes rows.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PhoneHolder holder = null;
		// Views are inflated and looked up only when there is no recycled view. Otherwise the
		// holder is taken back from the view's tag.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.store_phone_av, null);
			holder = new PhoneHolder();

			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_store_phone);

			convertView.setTag(holder);
		} else {
			holder = (PhoneHolder) convertView.getTag();
		}
		final TextObject item = mList.get(position);

		holder.tv_name.setText(item.getObjtext());

		return convertView;
	}

	private PhoneListFilter mFilter;
	
		/**
	     * <p>An array with all the original texts objects in this adapter.
	     * Used when the adapter operates in filtered mode. In this mode,
	     * the original objects can be filtered to change the contents
	     * of this adapter.</p>
	     */
	ArrayList<TextObject> mUnfilteredData;

	
	/**
	 * [Allows the adapter to be filtered]
	 */
	@Override
	public Filter getFilter() {
		// Created on first use, and then the same filter is returned on every call.
		if (mFilter == null) {
			mFilter = new PhoneListFilter(this);
		}
		return mFilter;
	}




}
