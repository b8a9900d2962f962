/*
 * Formats ServerUrls.CancelStore_Url with the user's token, the given id and a fixed "3", wraps
 * the URL in an ab with a CancelStoreResponseListener and a NetworkErrorListener, and adds it to
 * the MyApplication.getmQueue() queue; the response listener then reloads the fragment's list.
 */
package com.example.mtw.fragment;

import com.android.volley.toolbox.ab;
import com.example.mtw.MyApplication;
import com.example.mtw.adapter.StoreCancelCallback;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.UserUtil;

class GuanzhuCancelStoreListener implements StoreCancelCallback {
	final GuanzhuFragment fragment;

	GuanzhuCancelStoreListener(final GuanzhuFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void cancelStore(final String guanzhuId, final int position) {
		String url = String.format(ServerUrls.CancelStore_Url,
				UserUtil.getToken(fragment.getActivity()), guanzhuId, "3");
		final ab cancleStore = new ab(url,
				new CancelStoreResponseListener(this), new NetworkErrorListener(
						fragment.getActivity()));
		MyApplication.getmQueue().add(cancleStore);
	}
}
