/*
 * Builds the parameters for one page of exchange listings. The page index and jinbi range are
 * fixed at construction, while type and the two product-class values come from the activity's
 * options.
 */
package com.example.mtw.activity;

import com.android.volley.Response;
import com.android.volley.r;
import com.android.volley.toolbox.ab;

import java.util.HashMap;
import java.util.Map;

class DuihuanPageRequest extends ab {
	private final Activity_Register_Succeed_Duihuan activity;
	private final int currentPage;
	private final String beginJinbi;
	private final String endJinbi;

	DuihuanPageRequest(Activity_Register_Succeed_Duihuan activity,
			int method, String url, r<String> listener,
			Response.ErrorListener errorListener, int currentPage, String beginJinbi,
			String endJinbi)
	{
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.currentPage = currentPage;
		this.beginJinbi = beginJinbi;
		this.endJinbi = endJinbi;
	}
	
	/**
	 * options is read when the parameters are built, so a change made to it after construction is
	 * still sent. Numbers become strings by concatenation, so page 2 is sent as "2".
	 */
	@Override
	protected Map<String, String> getParams()
	{
		Map<String, String> map = new HashMap<String, String>();
		map.put("pageIndex", currentPage + "");
		map.put("type", activity.options.getType() + "");
		map.put("productClass", activity.options.getProductClass() + "");
		map.put("productClass_Two", activity.options.getProductClass_Two() + "");
		map.put("beginJinbi", beginJinbi);
		map.put("endJinbi", endJinbi);
		// KeyWords is sent as an empty value in every request built here.
		map.put("KeyWords", "");
		return map;
	}
}
