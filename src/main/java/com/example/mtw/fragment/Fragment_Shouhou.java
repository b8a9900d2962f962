/*
 * Shows an after-sales list screen. onCreateView inflates the layout, stores the int "id" argument
 * in type, and binds the list so that ll_empty takes its place whenever it has no rows.
 */
package com.example.mtw.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.mtw.R;
import com.example.mtw.adapter.ShouhouAdapter;

/**
 * 售后 的 Fragment
 */
public class Fragment_Shouhou extends Fragment {
	private int type;
	private ListView lv_shouhou;
	private ShouhouAdapter adapter;

	/**
	 * 对 售后 列表进行初始化
	 * 
	 * @param view
	 */
	private void initView(View view) {
		lv_shouhou = (ListView) view.findViewById(R.id.lv_shouhou);

		LinearLayout ll_empty = (LinearLayout) view.findViewById(R.id.ll_empty);

		// With this empty view set, the ListView shows ll_empty in place of the rows while it has
		// nothing to show.
		lv_shouhou.setEmptyView(ll_empty);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_shouhou, null);

		type = getArguments().getInt("id");

		initView(view);

		return view;
	}
}
