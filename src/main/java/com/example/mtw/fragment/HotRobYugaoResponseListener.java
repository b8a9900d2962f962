/*
 * Parses each reply into a ReqiangResponse with Gson, with no status check, and passes the result
 * to HotRob_Yugao_Fragment.refreshData.
 */
package com.example.mtw.fragment;

import com.android.volley.r;
import com.example.mtw.bean.ReqiangResponse;
import com.google.gson.Gson;

class HotRobYugaoResponseListener implements r<String> {
	final HotRob_Yugao_Fragment fragment;

	HotRobYugaoResponseListener(final HotRob_Yugao_Fragment hotrob_yugao_fragment) {
		super();
		fragment = hotrob_yugao_fragment;
	}

	@Override
	public void onResponse(final Object tag, final String response) {
		// A reply that is not valid JSON makes fromJson throw before refreshData runs.
		ReqiangResponse reqiangResponse = (new Gson()).fromJson(response, ReqiangResponse.class);
		fragment.refreshData(reqiangResponse);
	}
}
