package com.example.mtw.myStore.account;

import com.android.volley.r;

/**
 * DataLoader's reply listener for its GET (appweb) requests: hands the text to DataLoader, which
 * reads its status and passes it on as new or further data.
 */
class StringResponseListener implements r<String> {
    final DataLoader dataLoader;

    StringResponseListener(DataLoader dataLoader) {
        this.dataLoader = dataLoader;
    }

    @Override
    public void onResponse(Object tag, String response) {
        dataLoader.checkResponse(response);
    }
}
