/*
 * Shows the name clear icon while the name field has focus, and hides it otherwise.
 */
package com.example.mtw.activity.person;

import android.view.View;

class NameFocusListener implements View.OnFocusChangeListener {
    final CreateAddress_Activity activity;

    NameFocusListener(CreateAddress_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Reads etName's focus directly instead of using the hasFocus argument, so the icon
        // follows etName whichever view fires the event.
        if (activity.etName.hasFocus()) {
            activity.iv_deleteName.setVisibility(View.VISIBLE);
        } else {
            activity.iv_deleteName.setVisibility(View.GONE);
        }
    }
}
