/*
 * Handles the server reply to a follow request sent by NearbyStoreAdapter and shows a toast for
 * each outcome.
 */
package com.example.mtw.adapter;

import android.os.Vibrator;

import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class StoreFollowResponseListener implements com.android.volley.r<String> {
	final NearbyStoreAdapter adapter;
	StoreFollowResponseListener(NearbyStoreAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onResponse(Object arg0, String arg1) {
		JSONObject jsonObject;
		try {

			jsonObject = new JSONObject(arg1);

			// optInt gives 0 when "status" is missing. This value only selects the "already
			// followed" case, while the success branch relies on ResponseParser.parseSatus.
			int status = jsonObject.optInt("status");

			if (0 == ResponseParser.parseSatus(arg1)) {
				try {
					ToastUtil.showToast(new JSONObject(arg1).optString("mes"));
					if (adapter.vibrator == null) {
						// Fetched once and kept on the adapter; a 50 ms vibration then confirms
						// the follow.
						adapter.vibrator = (Vibrator) adapter.context.getSystemService(adapter.context.VIBRATOR_SERVICE);
					}
					adapter.vibrator.vibrate(50);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			} else if (status == 1) {
				ToastUtil.showToast("您已经关注了该店铺");
			} else {
				ToastUtil.showToast(ResponseParser.parseMes(arg1));
			}
		} catch (JSONException e1) {
			// A reply that is not valid JSON ends here without any toast.
			e1.printStackTrace();
		}

	}
}
