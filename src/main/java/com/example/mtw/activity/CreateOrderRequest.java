/*
 * Builds the order-creation parameters for CreateOrder_Activity from the user token, the item
 * buffer sb, the chosen address fields and fixed option values.
 */
package com.example.mtw.activity;

import com.android.volley.Response;
import com.android.volley.r;
import com.android.volley.toolbox.ab;
import com.example.mtw.common.UserUtil;

import java.util.HashMap;
import java.util.Map;

class CreateOrderRequest extends ab {
	final CreateOrder_Activity activity;

	CreateOrderRequest(CreateOrder_Activity activity, int method, String url,
			r<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", UserUtil.getToken(activity));
		// Drops sb's final character, e.g. a 5-character buffer yields its first 4; an empty sb
		// makes substring(0, -1) throw StringIndexOutOfBoundsException.
		map.put("list", activity.sb.toString().substring(0,
				activity.sb.length() - 1));
		// deliveryway, payway, buytype and Usescore are fixed; DName, DAddress and DMobile come
		// trimmed from the views that CreateOrderAddressCallback fills.
		map.put("deliveryway", "1");
		map.put("payway", "2");
		map.put("buytype", "1");
		map.put("DArea", activity.DArea);
		map.put("DName", activity.tv_name.getText().toString().trim());
		map.put("DAddress", activity.tv_address.getText().toString().trim());
		map.put("DMobile", activity.tv_number.getText().toString().trim());
		map.put("Usescore", "1");
		return map;
	}
}
