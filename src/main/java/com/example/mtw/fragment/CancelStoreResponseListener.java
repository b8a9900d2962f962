/*
 * Handles the reply to the request built in GuanzhuCancelStoreListener.cancelStore. It shows the
 * reply's "mes" text as a toast and, when ResponseParser.parseSatus gives 0, reloads the
 * fragment's list from the first page.
 */
package com.example.mtw.fragment;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class CancelStoreResponseListener implements r<String> {
	final GuanzhuCancelStoreListener listener;

	CancelStoreResponseListener(final GuanzhuCancelStoreListener guanzhucancelstorelistener) {
		super();
		listener = guanzhucancelstorelistener;
	}

	@Override
	public void onResponse(final Object tag, final String response) {
		try {
			final JSONObject object = new JSONObject(response);
			// getString throws JSONException when "mes" is absent, which skips both the status
			// check and the reload; so does a reply that is not JSON.
			ToastUtil.showToast(object.getString("mes"));
			if (ResponseParser.parseSatus(response) == 0) {
				// Cleared, and back to the first page, so the list is loaded again from its start.
				listener.fragment.data.clear();
				listener.fragment.currentPage = 1;
				listener.fragment.downData();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
