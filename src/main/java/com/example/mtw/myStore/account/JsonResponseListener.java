package com.example.mtw.myStore.account;

import com.android.volley.r;

import org.json.JSONObject;

/**
 * DataLoader's reply listener for its JSON POST (api/) requests: hands the object to DataLoader,
 * which reads its code and passes it on as new or further data.
 */
class JsonResponseListener implements r<JSONObject> {
    final DataLoader dataLoader;

    JsonResponseListener(DataLoader dataLoader) {
        this.dataLoader = dataLoader;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        dataLoader.checkResponse(response);
    }
}
