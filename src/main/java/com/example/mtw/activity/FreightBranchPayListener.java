/*
 * Continue button of the dialog shown when the store's balance cannot cover freight. It saves the
 * order with freight type 1 and the product string that FreightCheckListener kept.
 */
package com.example.mtw.activity;

import com.example.mtw.customview.dialog.ConfirmPositiveListener;

/**
 * 
 * 邮费分流(余额支付不足支付)继续支付监听器 
 */
class FreightBranchPayListener implements ConfirmPositiveListener
{
	private final FreightCheckListener freightCheck;

	FreightBranchPayListener(FreightCheckListener freightCheck)
	{
		this.freightCheck = freightCheck;
	}
	
	@Override
	public void onPositiveClick()
	{
		freightCheck.activity.saveOrder(1, freightCheck.product);
	}
}
