/*
 * When the confirm button on the expired-order hint is pressed, closes the settlement activity
 * held by the given PayCheckListener.
 */
package com.example.mtw.activity;

import com.example.mtw.customview.dialog.PositiveClickListener;

/**
 * 
 * 订单过期提示框确认监听器
 */
class ExpiredOrderConfirmListener implements PositiveClickListener
{
	private final PayCheckListener payCheck;

	ExpiredOrderConfirmListener(PayCheckListener payCheck)
	{
		this.payCheck = payCheck;
	}
	
	@Override
	public void onPositiveClick()
	{
		payCheck.activity.finish();
	}
}
