/*
 * Continue button of the dialog shown when the store does not pay freight. It makes the same
 * saveOrder call with freight type 1 as FreightBranchPayListener.
 */
package com.example.mtw.activity;

import com.example.mtw.customview.dialog.ConfirmPositiveListener;

/**
 * 
 * 邮费分流(余额不支付支付)继续支付监听器
 */
class FreightNoPayPayListener implements ConfirmPositiveListener
{
	private final FreightCheckListener freightCheck;

	FreightNoPayPayListener(FreightCheckListener freightCheck)
	{
		this.freightCheck = freightCheck;
	}
	
	@Override
	public void onPositiveClick()
	{
		freightCheck.activity.saveOrder(1, freightCheck.product);
	}
}
