/*
 * Turns a member search reply into dropdown suggestions for the AutoCompleteTextView. On status 0
 * it rebuilds the activity's huiyuan_list with one map per member holding name, phone and userId.
 * It then binds the list through a SimpleAdapter and installs MemberSearchItemClickListener2 to
 * handle a pick. Codes 1 and 99 log out or toast, and other failures leave the old suggestions in
 * place.
 */
package com.example.mtw.myStore.activity;

import android.widget.AutoCompleteTextView;
import android.widget.SimpleAdapter;

import com.android.volley.r;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.VipListBean;

class MemberSearchResponseListener implements r<JSONObject> {
	final Activity_Store_Main activity;
	final AutoCompleteTextView et_zengsongduixiang;
	MemberSearchResponseListener(Activity_Store_Main activity,AutoCompleteTextView et_zengsongduixiang){
		this.activity=activity;
		this.et_zengsongduixiang=et_zengsongduixiang;
	}

	@Override
	public void onResponse(Object tag,JSONObject arg0) {
		int nCode = ResponseParser.parseStoreSatus(arg0.toString());
		if (nCode == 0) {
			Gson gson = new Gson();
			VipListBean bean = gson.fromJson(arg0.toString(), VipListBean.class);

			activity.huiyuan_list.clear();
			for (int i = 0; i < bean.getList().size(); i++) {
				Map<String, String> map = new HashMap<String, String>();
				map.put("name", bean.getList().get(i).getName());
				map.put("phone", bean.getList().get(i).getMobile());
				// memberId is turned into a string by concatenation because the row maps hold
				// strings only.
				map.put("userId", bean.getList().get(i).getMemberId() + "");
				activity.huiyuan_list.add(map);
			}
			// Only the phone key is shown in each dropdown row, in the platform's text1 view; name
			// and userId stay in the map for the click listener.
			SimpleAdapter adapter = new SimpleAdapter(activity, activity.huiyuan_list,
					android.R.layout.simple_dropdown_item_1line, new String[] { "phone" },
					new int[] { android.R.id.text1 });
			et_zengsongduixiang.setAdapter(adapter);
			et_zengsongduixiang.setOnItemClickListener(new MemberSearchItemClickListener2(this));
		}else if(ResponseParser.getResultCode(arg0)==1){
			// 1: 退出登录
			UserAccount.getInstance().onLogout();
		}
		else if(ResponseParser.getResultCode(arg0)==99){
			// 99: 服务器繁忙
			ToastUtil.showToast("服务器繁忙，请稍后再试");
		}
	}
}
