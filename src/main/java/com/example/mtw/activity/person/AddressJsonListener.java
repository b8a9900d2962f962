/*
 * Passes the raw String response unchanged to CreateAddress_Activity.parseJson, which does all the
 * parsing; this class does nothing else.
 */
package com.example.mtw.activity.person;

import com.android.volley.r;

class AddressJsonListener implements r<String> {
    final CreateAddress_Activity activity;

    AddressJsonListener(CreateAddress_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o, String response) {
        activity.parseJson(response);
    }
}
