/*
 * Parses each page reply as a StatusListResponse, appends its entries to GuanzhuFragment's data
 * and refreshes the adapter. It then shows either the empty view on a white background or the list
 * on an f3f3f3 background.
 */
package com.example.mtw.fragment;

import android.view.View;

import com.android.volley.r;
import com.example.mtw.R;
import com.example.mtw.bean.StatusListResponse;
import com.google.gson.Gson;

class GuanzhuResponseListener implements r<String> {
	final GuanzhuFragment fragment;

	GuanzhuResponseListener(final GuanzhuFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onResponse(final Object tag, final String response) {
		// Reset before parsing, so a reply that fails to parse still lets GuanzhuScrollListener
		// request later pages.
		fragment.isLoading = false;
		StatusListResponse result;
		result = new Gson().fromJson(response, StatusListResponse.class);
		if (result.getRes() != null)
			fragment.data.addAll(result.getRes());

		fragment.adapter.notifyDataSetChanged();
		if (fragment.data.size() <= 0) {
			fragment.rl_list_empty.setVisibility(View.VISIBLE);
			fragment.ll_guanzhu.setBackgroundResource(R.color.colorWhite);
		} else {
			fragment.rl_list_empty.setVisibility(View.GONE);
			fragment.ll_guanzhu.setBackgroundResource(R.color.f3f3f3);
		}
	}
}
