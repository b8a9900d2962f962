/*
 * Turns a JSON string response into a ShopResponse with Gson and passes its getRes() result to
 * CreateAddress_Activity.setDefaultDatas, which does all further work with it.
 */
package com.example.mtw.activity.person;

import com.android.volley.r;
import com.example.mtw.bean.ShopResponse;
import com.google.gson.Gson;

class AddressDataListener implements r<String> {
    final CreateAddress_Activity activity;

    AddressDataListener(CreateAddress_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o, String response) {
        ShopResponse shopResponse = new Gson().fromJson(response, ShopResponse.class);

        activity.setDefaultDatas(shopResponse.getRes());
    }
}
