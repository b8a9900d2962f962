/*
 * Parses each reply into a ClassResponse with Gson, with no status check, and passes the result to
 * Hotrob_Leibie_Fragment.refreshData.
 */
package com.example.mtw.fragment;

import com.android.volley.r;
import com.example.mtw.bean.ClassResponse;
import com.google.gson.Gson;

class HotrobLeibieResponseListener implements r<String> {
	final Hotrob_Leibie_Fragment fragment;

	HotrobLeibieResponseListener(final Hotrob_Leibie_Fragment hotrob_leibie_fragment) {
		super();
		fragment = hotrob_leibie_fragment;
	}

	@Override
	public void onResponse(final Object tag, final String response) {
		// A reply that is not valid JSON makes fromJson throw before refreshData runs.
		ClassResponse classResponse = (new Gson()).fromJson(response, ClassResponse.class);
		fragment.refreshData(classResponse);
	}
}
