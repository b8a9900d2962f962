/*
 * Shows the detail-address clear icon while the address field has focus, and hides it otherwise.
 */
package com.example.mtw.activity.person;

import android.view.View;

class AddressFocusListener implements View.OnFocusChangeListener {
    final CreateAddress_Activity activity;

    AddressFocusListener(CreateAddress_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Checks etAddress.hasFocus() instead of the hasFocus argument, so the icon follows
        // etAddress no matter which view this listener is attached to.
        if (activity.etAddress.hasFocus()) {
            activity.iv_deleteDetailAddress.setVisibility(View.VISIBLE);
        } else {
            activity.iv_deleteDetailAddress.setVisibility(View.GONE);
        }
    }
}
