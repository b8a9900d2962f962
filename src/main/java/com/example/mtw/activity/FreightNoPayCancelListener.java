/*
 * Cancel button of the dialog shown when the store does not pay freight. It finishes the
 * create-order activity so no order is saved.
 */
package com.example.mtw.activity;

import com.example.mtw.customview.dialog.NegativeClickListener;

/**
 * 
 * 邮费分流(余额不支付支付)取消订单监听器 
 */
class FreightNoPayCancelListener implements NegativeClickListener
{
	private final FreightCheckListener freightCheck;

	FreightNoPayCancelListener(FreightCheckListener freightCheck)
	{
		this.freightCheck = freightCheck;
	}
	
	@Override
	public void onNegativeClick()
	{
		freightCheck.activity.finish();
	}
}
