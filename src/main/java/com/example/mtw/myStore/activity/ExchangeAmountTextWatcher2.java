/*
 * Watches the coin-amount field of the reopened exchange dialog. It caps input at eight characters
 * and writes a tenth of the amount into the RMB field.
 */
package com.example.mtw.myStore.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ExchangeAmountTextWatcher2 implements TextWatcher {
    final ExchangeSuccessPositiveListener listener;

    ExchangeAmountTextWatcher2(ExchangeSuccessPositiveListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Blank or whitespace-only text is skipped, so the RMB field keeps its last value when the
        // amount is cleared.
        if (!s.toString().trim().equals("")) {
            // A ninth character makes the field drop its final character. For example, 123456789
            // becomes 12345678 with the cursor at the end. Calling setText runs this watcher again
            // with the shorter text, and that pass updates the RMB field.
            if (s.length() > 8) {
                listener.callback.activity.et_DuihuanjinbiShuliang.setText(s.subSequence(0, s.length() - 1));
                listener.callback.activity.et_DuihuanjinbiShuliang.setSelection(listener.callback.activity.et_DuihuanjinbiShuliang.length());
            } else {
                // Integer division floors the result, so 125 coins shows 12.
                listener.callback.activity.et_KeDuihuanRMB.setText(Integer.parseInt(s.toString()) / 10 + "");
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
