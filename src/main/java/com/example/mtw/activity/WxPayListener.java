/*
 * On a status-0 response, parses it into WeChatResponse and stores it in activity.bean. If the
 * prepay id is non-empty, it builds a WeChat PayReq from the bean's fields and sends it through
 * activity.api. The activity finishes only when sendReq returns true.
 */
package com.example.mtw.activity;

import com.android.volley.r;
import com.example.mtw.bean.WeChatResponse;
import com.example.mtw.common.ResponseParser;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * 微信支付监听器
 */
class WxPayListener implements r<String>
{
	private final Xiaofei_Quanfan_Settlement_Order_Activity activity;

	WxPayListener(Xiaofei_Quanfan_Settlement_Order_Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onResponse(Object arg0, String response)
	{
		Gson gson = new Gson();
		if (ResponseParser.parseSatus(response) == 0)
		{
			activity.bean = gson.fromJson(response,
					WeChatResponse.class);
			if (!"".equals(activity.bean.getRes().getPrepayId()))
			{

				PayReq req = new PayReq();
				req.appId = activity.bean.getRes().getAppId();
				req.partnerId = activity.bean.getRes()
						.getPartnerId();
				req.prepayId = activity.bean.getRes()
						.getPrepayId();
				req.nonceStr = activity.bean.getRes().getNonceStr();
				req.timeStamp = activity.bean.getRes()
						.getTimeStamp();
				// packageValue is a fixed string. The other fields, including the signature, are
				// copied from the server's response.
				req.packageValue = "Sign=WXPay";
				req.sign = activity.bean.getRes().getPaySign();

				if (activity.api.sendReq(req))
				{
					activity.finish();
				}
			}
		}
	}
}
