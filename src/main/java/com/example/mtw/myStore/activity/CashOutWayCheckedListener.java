/*
 * Maps the checked cash-out radio button on Activity_Caiwu_Tixian to a hint text and the
 * cashOutWay code. radioBtn_AliPay sets "1" with a no-fee hint, and radioBtn_YinHangKaPay sets "2"
 * with a 2% fee hint. Any other id leaves both unchanged.
 */
package com.example.mtw.myStore.activity;

import android.widget.RadioGroup;

import com.example.mtw.R;

class CashOutWayCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final Activity_Caiwu_Tixian activity;

    CashOutWayCheckedListener(Activity_Caiwu_Tixian caiwuTixian) {
        activity = caiwuTixian;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

        if (i == R.id.radioBtn_AliPay) {
            activity.tv_tixian_hint.setText("72小时到账 无手续费");
            activity.cashOutWay = "1";
        } else if (i == R.id.radioBtn_YinHangKaPay) {
            activity.tv_tixian_hint.setText("72小时到账  2%提现手续费");
            activity.cashOutWay = "2";
        }
    }
}
