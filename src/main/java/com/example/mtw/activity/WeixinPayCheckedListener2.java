/*
 * Mirror of the Alipay listener: checking WeChat Pay unchecks rb_aliPay, so the two are never left
 * checked together by these listeners.
 */
package com.example.mtw.activity;

import android.widget.CompoundButton;

class WeixinPayCheckedListener2 implements CompoundButton.OnCheckedChangeListener{

	private final Xiaofei_Quanfan_Settlement_Order_Activity activity;
	
	WeixinPayCheckedListener2(Xiaofei_Quanfan_Settlement_Order_Activity activity){
		
		this.activity = activity;
		
	}
	
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.rb_aliPay.setChecked(false);
		}
	}
}
