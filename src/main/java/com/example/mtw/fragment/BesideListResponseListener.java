package com.example.mtw.fragment;

import android.view.View;

import com.android.volley.r;
import com.example.mtw.bean.ResultListResponse;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.google.gson.Gson;

/**
 * Replaces the list contents with the server result, using the waiting dialog passed in by the
 * fragment.
 */
class BesideListResponseListener implements r<String> {
	final WaitingDialog dialog;

	final Beside_List_Fragment fragment;

	BesideListResponseListener(final Beside_List_Fragment fragment,
			final WaitingDialog waitingDialog) {
		super();
		this.fragment = fragment;
		dialog = waitingDialog;
	}

	@Override
	public void onResponse(final Object tag, final String response) {
		dialog.dismiss();
		// Cleared before the status check. A non-zero status leaves the list empty, and the hint
		// is not updated.
		fragment.data.clear();
		if (ResponseParser.parseSatus(response) == 0) {
			final ResultListResponse result;
			result = new Gson().fromJson(response, ResultListResponse.class);
			// A missing result array counts as an empty page.
			if (result.getRes() != null)
				fragment.data.addAll(result.getRes());

			// show the empty hint only when the list has no entries
			if (fragment.data.size() > 0)
				fragment.tv_empty.setVisibility(View.GONE);
			else
				fragment.tv_empty.setVisibility(View.VISIBLE);
		}
		fragment.adapter.notifyDataSetChanged();
	}
}
