/*
 * Records the chosen payment option in Activity_Jinbiyewu.paymentMethod as 1, 2 or 3, one value
 * per radio button.
 */
package com.example.mtw.myStore.activity;

import android.widget.RadioGroup;

import com.example.mtw.R;

class PayMethodCheckListener implements RadioGroup.OnCheckedChangeListener {
	final Activity_Jinbiyewu activity;

	public PayMethodCheckListener(Activity_Jinbiyewu activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any other checked id, including -1 when the group is cleared, leaves paymentMethod
		// unchanged.
		switch (checkedId) {
		// 支付宝支付
			case R.id.jinbiyewu_goumaijinbi_alipay:
				activity.paymentMethod = 1;
				break;
			// 微信支付
			case R.id.jinbiyewu_goumaijinbi_weixin:
				activity.paymentMethod = 2;
				break;
			//余额支付
			case R.id.jinbiyewu_goumaijinbi_yue:
				activity.paymentMethod = 3;
				break;
		}
	}
}
