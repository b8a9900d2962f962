/*
 * Copies a received message into the settlement activity's auth-code field.
 */
package com.example.mtw.activity;

import com.example.mtw.BroadcastReceiver.OnReceivedListener;

/**
 * 
 * 收到短信验证码监听器(广播) 
 */
class AuthCodeReceivedListener implements OnReceivedListener
{

	private final Xiaofei_Quanfan_Settlement_Order_Activity activity;

	AuthCodeReceivedListener(Xiaofei_Quanfan_Settlement_Order_Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onReceived(String message)
	{
		// A message that arrives before et_authCode is assigned is dropped, not queued.
		if (activity.et_authCode != null)
		{
			activity.et_authCode.setText(message);
		}
	}
}
