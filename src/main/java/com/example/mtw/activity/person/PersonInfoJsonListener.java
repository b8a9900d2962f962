package com.example.mtw.activity.person;

import org.json.JSONObject;

/**
 * Passes the JSON response to the activity's parseJson unchanged.
 */
class PersonInfoJsonListener implements com.android.volley.r<JSONObject> {
    final PersonInfoActivity this$0;

    PersonInfoJsonListener(PersonInfoActivity personInfoActivity) {
        this.this$0 = personInfoActivity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        this.this$0.parseJson(response);
    }
}
