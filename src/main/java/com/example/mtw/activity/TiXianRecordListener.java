/*
 * Appends one page of withdrawal records for Activity_TiXianRecord. The code field is mapped to a
 * status: "00" gives 0, "99" gives 99 and anything else gives -1. Status 0 parses
 * WithdrawListResponse, adds its list to data and refreshes adapter, while other statuses show
 * msg.
 */
package com.example.mtw.activity;

import com.android.volley.r;
import com.example.mtw.bean.WithdrawListResponse;
import com.example.mtw.common.ServerBusyNotice;
import com.example.mtw.common.ToastUtil;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class TiXianRecordListener implements r<JSONObject> {
	final Activity_TiXianRecord activity;

	TiXianRecordListener(Activity_TiXianRecord activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object arg0, JSONObject response) {
		int status = 0;
		try {
			// isLoading is cleared before either field is read, so it is reset even when a
			// JSONException follows.
			activity.isLoading = false;
			String code = response.getString("code");
			String msg = response.getString("msg");
			switch (code) {
				case "99":
					status = 99;
					break;
				case "00":
					status = 0;
					break;
				default:
					status = -1;
					break;
			}

			switch (status) {
				case 0:    // 后台请求成功
					activity.bean = new Gson().fromJson(response.toString(),
							WithdrawListResponse.class);
					// addAll appends, so successive pages accumulate; an empty page sets
					// isCanLoadMore false and a non-empty one sets it true.
					activity.data.addAll(activity.bean.getList());
					activity.isCanLoadMore = !activity.bean.getList().isEmpty();
					activity.adapter.notifyDataSetChanged();
					break;
				case 99:    // 后台请求失败
					ServerBusyNotice.code99(msg);
					break;
				default:    // 请求失败,吐出提示
					ToastUtil.showToast(msg);
					break;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
