/*
 * Watches the coin amount field of the exchange dialog, caps it at 8 characters, and shows the
 * cash equivalent in the RMB field as one tenth of the coins using integer division.
 */
package com.example.mtw.myStore.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ExchangeAmountTextWatcher implements TextWatcher {
    final ExchangeDialogPositiveListener exchangeDialogPositiveListener;

    ExchangeAmountTextWatcher(ExchangeDialogPositiveListener exchangeDialogPositiveListener) {
        this.exchangeDialogPositiveListener = exchangeDialogPositiveListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Blank or whitespace-only input leaves the RMB field unchanged.
        if (s.toString().trim().equals("")) {

        } else {
            //超过8位时只保留前8位字符
            if (s.length() > 8) {
                // Setting the text fires onTextChanged again with the 8-character string, which
                // then takes the conversion branch.
                exchangeDialogPositiveListener.exchangeResponseListener.activity.et_DuihuanjinbiShuliang.setText(s.subSequence(0, 8));
                exchangeDialogPositiveListener.exchangeResponseListener.activity.et_DuihuanjinbiShuliang.setSelection(8);
            } else {
                //转为数字
                exchangeDialogPositiveListener.exchangeResponseListener.activity.et_KeDuihuanRMB.setText((Integer.parseInt(s.toString()) / 10) + "");
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
