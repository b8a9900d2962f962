/*
 * Watches the payment amount typed in Activity_Jinbiyewu and keeps tv_chongzhi_hint showing the
 * coins that amount yields. Only afterTextChanged does any work; the other two callbacks are
 * empty.
 */
package com.example.mtw.myStore.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ChargeAmountWatcher implements TextWatcher{
	
	final Activity_Jinbiyewu activity;

	public ChargeAmountWatcher(Activity_Jinbiyewu activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

	@Override
	public void afterTextChanged(Editable s) {
				//根据输入的付款金额显示可获得的金币数量
				if (!"".equals(s.toString())) {
					// The hint is made visible before parsing so that a valid amount shows at
					// once. The catch below hides it again for text that is not a whole number,
					// such as 1.5.
					activity.tv_chongzhi_hint.setVisibility(View.VISIBLE);
					// Coins are amount * 100 / 15 with integer division: 3 gives 20, 1 gives 6.
					// Text too long for an int hides the hint. Amounts above 21474836
					// overflow int.
					try {
						int reword = Integer.parseInt(s.toString())*100;
						reword/=15;
						activity.tv_chongzhi_hint.setText("可获得" + reword + "金币");
					} catch (NumberFormatException e) {
						activity.tv_chongzhi_hint.setVisibility(View.INVISIBLE);
					}
				} else {
					// Empty text hides the hint instead of showing zero coins.
					activity.tv_chongzhi_hint.setVisibility(View.INVISIBLE);
				}
			}
	}
