/*
 * Hands each JSON reply straight to the profile activity's parseJson and does no checking of its
 * own.
 */
package com.example.mtw.activity.person;

import org.json.JSONObject;

class PersonInfoJsonListener implements com.android.volley.r<JSONObject> {
    final PersonInfoActivity activity;

    PersonInfoJsonListener(PersonInfoActivity personInfoActivity) {
        this.activity = personInfoActivity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        this.activity.parseJson(response);
    }
}
