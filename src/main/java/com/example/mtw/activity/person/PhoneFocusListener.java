/*
 * Shows the phone clear icon while the phone field has focus, and hides it otherwise.
 */
package com.example.mtw.activity.person;

import android.view.View;

class PhoneFocusListener implements View.OnFocusChangeListener {
    final CreateAddress_Activity activity;

    PhoneFocusListener(CreateAddress_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Reads etPhoneNum's focus directly rather than using the hasFocus argument, so the icon
        // follows that field alone.
        if (activity.etPhoneNum.hasFocus()) {
            activity.iv_deletePhone.setVisibility(View.VISIBLE);
        } else {
            activity.iv_deletePhone.setVisibility(View.GONE);
        }
    }
}
