/*
 * Keeps the two third-party choices exclusive: when the Alipay button becomes checked, the
 * activity's WeChat Pay button is cleared, while unchecking changes nothing.
 */
package com.example.mtw.activity;

import android.widget.CompoundButton;

class AliPayCheckedListener3 implements CompoundButton.OnCheckedChangeListener{
	
	private final Xiaofei_Quanfan_Settlement_Order_Activity activity;
	
	AliPayCheckedListener3(Xiaofei_Quanfan_Settlement_Order_Activity activity){
		
		this.activity = activity;
		
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.rb_weixinPay.setChecked(false);
		}
	}
}
