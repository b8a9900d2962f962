package com.example.mtw.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.mtw.common.ValidateUtil;

/**
 * On the bind-phone form (third-party login), asks the server whether the typed number already
 * has an account once it is a whole mobile number.
 */
class MobileTextWatcher implements TextWatcher {
    final RegisterActivity activity;

    MobileTextWatcher(RegisterActivity activity) {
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
        // isMobileNO is true for a wrong number, so the query goes out only for a valid one.
        if (!ValidateUtil.isMobileNO(s.toString())) {
            activity.GetByMobile(s);
        }
    }
}
