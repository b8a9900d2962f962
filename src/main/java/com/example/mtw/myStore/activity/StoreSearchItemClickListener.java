/*
 * Fills the gift-target field from a picked store-search suggestion. It also copies the
 * suggestion's name, shopId and phone into the activity's name, storeId and tel.
 */
package com.example.mtw.myStore.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class StoreSearchItemClickListener implements AdapterView.OnItemClickListener {
    final StoreSearchResponseListener storeSearchResponseListener;

    StoreSearchItemClickListener(StoreSearchResponseListener storeSearchResponseListener) {
        this.storeSearchResponseListener = storeSearchResponseListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // isNeedLoad stays false while the field text is replaced and is set true again only after
        // all values are copied.
        storeSearchResponseListener.activity.isNeedLoad = false;
        Map<String, String> map = (Map<String, String>) parent.getItemAtPosition(position);
        // Shows the phone, two spaces, then the name in parentheses; for example, phone 123 and
        // name A give "123  (A)".
        storeSearchResponseListener.et_zengsongduixiang.setText(map.get("phone") + "  (" + map.get("name") + ")");
        storeSearchResponseListener.et_zengsongduixiang.setSelection(storeSearchResponseListener.et_zengsongduixiang.getText().toString().length());
        // An empty or missing name falls back to the phone number.
        if (TextUtils.isEmpty(map.get("name"))) {
            storeSearchResponseListener.activity.name = map.get("phone");
        } else {
            storeSearchResponseListener.activity.name = map.get("name");
        }
        storeSearchResponseListener.activity.storeId = map.get("shopId");
        storeSearchResponseListener.activity.tel = map.get("phone");
        storeSearchResponseListener.activity.isNeedLoad = true;
    }
}
