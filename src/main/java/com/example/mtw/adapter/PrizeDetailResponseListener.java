/*
 * Handles the JSON reply to the prize detail request started by PrizeRecordAdapter.getDate. When
 * ResponseParser.parseStoreSatus gives 0, Gson parses the whole reply into PrizeInfo and the
 * adapter's prize dialog opens. Any other status shows a hint dialog when the code field is "01"
 * and a toast otherwise.
 */
package com.example.mtw.adapter;

import com.android.volley.r;
import com.example.mtw.bean.PrizeInfo;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.customview.dialog.HintDialog;
import com.google.gson.Gson;

import org.json.JSONObject;

class PrizeDetailResponseListener implements r<JSONObject> {
	private final PrizeRecordAdapter adapter;

	PrizeDetailResponseListener(PrizeRecordAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onResponse(Object extra, final JSONObject response) {
		int code = ResponseParser.parseStoreSatus(response.toString());
		if (code == 0) {
			PrizeInfo prizeInfo = new Gson().fromJson(response.toString(), PrizeInfo.class);
			// The dialog is skipped only when prize name, store name and store phone are all null;
			// one non-null field is enough to show it.
			if (!(prizeInfo.getPrizeName() == null && prizeInfo.getStoreName() == null && prizeInfo.getStorePhone() == null)) {
				adapter.showAwardDialog(prizeInfo);
			}
		} else {
			// optString returns an empty string when code is absent, so a missing field falls
			// through to the toast instead of throwing.
			if (response.optString("code").equals("01")) {
				new HintDialog(adapter.context).setHint("异地登录了").show();
			} else {
				ToastUtil.showToast("服务器繁忙，请稍后登录");
			}
		}

	}
}
