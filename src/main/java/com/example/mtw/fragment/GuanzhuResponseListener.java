package com.example.mtw.fragment;

import com.android.volley.r;
import com.example.mtw.R;
import com.example.mtw.bean.StatusListResponse;
import com.google.gson.Gson;

class GuanzhuResponseListener implements r<String> {
	final GuanzhuFragment this$0;

	GuanzhuResponseListener(final GuanzhuFragment fragment) {
		super();
		this$0 = fragment;
	}

	@Override
	public void onResponse(final Object tag, final String response) {
		// Reset first so the scroll listener can request another page even if parsing below
		// throws.
		this$0.isLoading = false;
		StatusListResponse result;
		result = new Gson().fromJson(response, StatusListResponse.class);
		// Pages are appended, so a full reload must clear data beforehand.
		if (result.getRes() != null)
			this$0.data.addAll(result.getRes());

		this$0.adapter.notifyDataSetChanged();
		// An empty list shows the placeholder on white, and a filled list uses the grey
		// background.
		if (this$0.data.size() <= 0) {
			this$0.rl_list_empty.setVisibility(0);
			this$0.ll_guanzhu.setBackgroundResource(R.color.colorWhite);
		} else {
			this$0.rl_list_empty.setVisibility(8);
			this$0.ll_guanzhu.setBackgroundResource(R.color.f3f3f3);
		}
	}
}
