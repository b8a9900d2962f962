/*
 * Acts on the stock-check reply. A "msg" equal to one fixed text logs out and opens LoginActivity
 * with type 2; otherwise code "00" checks "stock", "99" passes the message to
 * ServerBusyNotice.code99, and any other code shows a fixed busy toast.
 */
package com.example.mtw.fragment;

import android.content.Intent;

import com.android.volley.r;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.common.ServerBusyNotice;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.UserUtil;

import org.json.JSONException;
import org.json.JSONObject;

class QiangGouResponseListener implements r<JSONObject> {
	final com.example.mtw.bean.EightAdvertEntity eightAdvertEntity;

	final MainItemClickListener listener;

	QiangGouResponseListener(final MainItemClickListener mainitemclicklistener,
			final com.example.mtw.bean.EightAdvertEntity eightAdvertEntity) {
		super();
		listener = mainitemclicklistener;
		this.eightAdvertEntity = eightAdvertEntity;
	}

	@Override
	public void onResponse(final Object tag, final JSONObject jsonObject) {
		String mes, c;
		// optString does not throw for a missing key, so a reply without "code" ends in the final
		// busy toast.
		c = jsonObject.optString("code");
		mes = jsonObject.optString("msg");
		// the session token is gone: log out and ask for a new login
		if (mes.equals("token\u4e0d\u5b58\u5728")) {
			ToastUtil.showToast("\u8d26\u53f7\u5df2\u5728\u5176\u4ed6\u8bbe\u5907\u767b\u5f55\uff0c\u8bf7\u91cd\u65b0\u767b\u9646\uff01");
			UserUtil.loginOut();
			listener.fragment.startActivity(
					(new Intent(listener.fragment.getActivity(),
							LoginActivity.class)).putExtra("type", 2));
		} else {
			if (c.equals("00")) {
				int kucun;
				try {
					// getInt throws for a missing or non-numeric stock; that case is only printed
					// and nothing shows.
					kucun = jsonObject.getInt("stock");
					// Example: stock 0 or -1 shows a fixed toast; stock 1 calls goumai with the
					// stored entity.
					if (kucun <= 0)
						ToastUtil.showToast("\u5e93\u5b58\u4e0d\u8db3\uff0c\u8bf7\u7a0d\u540e\u5151\u6362");
					else
						listener.fragment.goumai(eightAdvertEntity);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (c.equals("99"))
				ServerBusyNotice.code99(mes);
			else
				ToastUtil.showToast("\u7cfb\u7edf\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
		}
	}
}
