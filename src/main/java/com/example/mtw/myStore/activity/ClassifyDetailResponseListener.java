/*
 * Fills the product list of Activity_AddClassifyDetail from a server reply. On status 0 it
 * replaces the list with the entries Gson reads from the JSON and copies each product's name into
 * its objtext; otherwise it shows a toast.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.google.gson.Gson;

import org.json.JSONObject;

import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.ResponseParser;

class ClassifyDetailResponseListener implements r<JSONObject> {
	final Activity_AddClassifyDetail activity;
	ClassifyDetailResponseListener(Activity_AddClassifyDetail activity){
		this.activity=activity;
	}

	@Override
	public void onResponse(Object tag,JSONObject arg0) {
		int status = ResponseParser.parseStoreSatus(arg0.toString());
		if (status == 0) {
			activity.product_lists.clear();
			Gson gson = new Gson();
			ProductListBean bean = gson.fromJson(arg0.toString(), ProductListBean.class);
			activity.product_lists.addAll(bean.getList());
			for (int i = 0; i < activity.product_lists.size(); i++) {
				activity.product_lists.get(i).setObjtext(activity.product_lists.get(i).getName());
			}
		} else {
			// The code is compared as the string "99" and gets a fixed message; any other failure
			// shows the server's trimmed msg text.
			if (arg0.optString("code").equals("99")) {
				ToastUtil.showToast("系统异常信息");
			}else{
				ToastUtil.showToast(arg0.optString("msg").toString().trim());
			}
		}
	}

}
