/*
 * When any button in the radio group is selected, it unticks the activity's balance-payment box,
 * so the two aren't both chosen.
 */
package com.example.mtw.activity;

import android.widget.RadioGroup;

class PayMethodCheckedListener implements RadioGroup.OnCheckedChangeListener{

	private final Xiaofei_Quanfan_Settlement_Order_Activity activity;
	
	PayMethodCheckedListener(Xiaofei_Quanfan_Settlement_Order_Activity activity){
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// -1 means the group was cleared, and then the box is left as it is.
		if (group.getCheckedRadioButtonId() != -1) {
			activity.cb_yuePay.setChecked(false);
		}
	}
}
