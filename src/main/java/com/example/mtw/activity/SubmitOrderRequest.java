/*
 * Builds the parameters for a new order. The product list, delivery area, name, address, phone and
 * freight type come from the constructor. The token comes from UserUtil when the parameters are
 * built, and the other values are constant strings.
 */
package com.example.mtw.activity;

import com.android.volley.Response;
import com.android.volley.r;
import com.android.volley.toolbox.ab;
import com.example.mtw.common.UserUtil;

import java.util.HashMap;
import java.util.Map;

class SubmitOrderRequest extends ab
{
	private final Xiaofei_CreateOrder_Activity activity;
	private final String product;
	private final String DArea;
	private final String name;
	private final String address;
	private final String phone;
	private final int freightType;

	SubmitOrderRequest(Xiaofei_CreateOrder_Activity activity,  
			int method, String url,
			r<String> listener, Response.ErrorListener errorListener,
			String product, String DArea, String name, String address,
			String phone, int freightType)
	{
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.product = product;
		this.DArea = DArea;
		this.name = name;
		this.address = address;
		this.phone = phone;
		this.freightType = freightType;
	}

	@Override
	protected Map<String, String> getParams()
	{
		// Every order built here sends deliveryway 1, payway 2, buytype 1, Usescore 1 and
		// orderType 2. Only isFreight comes from the caller, as the freightType int turned into
		// text, so 1 becomes "1".
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", UserUtil.getToken(activity));
		map.put("list", product);
		map.put("deliveryway", "1");
		map.put("payway", "2");
		map.put("buytype", "1");
		map.put("DArea", DArea);
		map.put("DName", name);
		map.put("DAddress", address);
		map.put("DMobile", phone);
		map.put("Usescore", "1");
		map.put("isFreight", freightType + "");
		map.put("orderType", "2");
		return map;
	}
}
