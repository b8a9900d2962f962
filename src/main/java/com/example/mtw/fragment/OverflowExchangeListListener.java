/*
 * Handles one page of products. It hides the progress dialog and clears the loading flag first,
 * then appends the parsed products and refreshes the adapter when the status field is 0. A nonzero
 * status or unparsable JSON shows a server-error toast.
 */
package com.example.mtw.fragment;

import com.android.volley.r;
import com.example.mtw.bean.ProductSummaryResponse;
import com.example.mtw.common.LogUtil2;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class OverflowExchangeListListener implements r<String> {

	final OverflowExchange_Activity activity;

	OverflowExchangeListListener(OverflowExchange_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object tag, String response) {
		if (activity.dialog.isShowing()) {
			activity.dialog.dismiss();
		}
		activity.isLoading = false;
		try {
			JSONObject object = new JSONObject(response);
			// The status is read with org.json first, so Gson maps the full body only for a
			// successful response.
			if (object.getInt("status") == 0) {
				ProductSummaryResponse proResponse = new Gson().fromJson(response,
						ProductSummaryResponse.class);
				// isLoading is cleared above on every outcome.
				if(proResponse.getRes()!=null){
					// An empty page marks the end of results; a null result list adds nothing and
					// leaves isCanLoadMore unchanged.
					if (proResponse.getRes().size() <= 0) {
						activity.isCanLoadMore = false;//没有更多数据了
					}
					//添加到列表中
					LogUtil2.e("isCanLoadMore"+activity.isCanLoadMore);
					activity.data.addAll(proResponse.getRes());
					activity.adapter.notifyDataSetChanged();
					activity.isLoading = false;
				}
			} else {
				activity.Toast("哎呀!服务器出错了呢");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			activity.Toast("哎呀!服务器出错了呢");
		}
	}

}
