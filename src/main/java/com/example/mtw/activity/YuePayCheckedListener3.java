/*
 * Reacts to changes of the balance-payment box by asking the activity for payment-password info
 * with false, but only while cb_yuePay is checked; unchecking sends nothing.
 */
package com.example.mtw.activity;

import android.widget.CompoundButton;

class YuePayCheckedListener3 implements CompoundButton.OnCheckedChangeListener{
	
	private final Xiaofei_Quanfan_Settlement_Order_Activity activity;
	
	YuePayCheckedListener3(Xiaofei_Quanfan_Settlement_Order_Activity activity){
		
		this.activity = activity;
		
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (activity.cb_yuePay.isChecked()) {
			// 先请求密码接口，判断密码是不是没设置
			activity.PayPswInfoData(false);
		}
	}
}
