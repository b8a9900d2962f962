/*
 * Shows the area clear icon while the area field has focus, and hides it otherwise.
 */
package com.example.mtw.activity.person;

import android.view.View;

class AreaFocusListener implements View.OnFocusChangeListener {
    final CreateAddress_Activity activity;

    AreaFocusListener(CreateAddress_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Reads etArea's focus directly rather than using v or hasFocus, so the icon follows
        // etArea whichever view fires the event.
        if (activity.etArea.hasFocus()) {
            activity.iv_deleteArea.setVisibility(View.VISIBLE);
        } else {
            activity.iv_deleteArea.setVisibility(View.GONE);
        }
    }
}
