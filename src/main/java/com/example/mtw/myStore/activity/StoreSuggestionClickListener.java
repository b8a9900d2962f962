/*
 * Copies the chosen store suggestion into Activity_Store_Main. It reads the row's map from the
 * adapter, shows "phone  (name)" in the text field with the cursor at the end, and sets name,
 * storeId and tel on the activity.
 */
package com.example.mtw.myStore.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * 根据手机号搜索门店后，点击联想到的门店的回调
 */
class StoreSuggestionClickListener implements AdapterView.OnItemClickListener {

    private final StoreSearchListener storeSearchListener;

    StoreSuggestionClickListener(StoreSearchListener storeSearchListener) {
        this.storeSearchListener = storeSearchListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // isNeedLoad stays false while the text and fields change and becomes true at the end, so
        // any code that checks it during setText sees false.
        storeSearchListener.store.isNeedLoad = false;
        Map<String, String> map = (Map<String, String>) parent
                .getItemAtPosition(position);
        storeSearchListener.editText.setText(map.get("phone") + "  ("
                + map.get("name") + ")");
        storeSearchListener.editText.setSelection(storeSearchListener.editText.getText().length());
        // A store with an empty or null name uses its phone number as the name.
        if (TextUtils.isEmpty(map.get("name"))) {
            storeSearchListener.store.name = map.get("phone");
        } else {
            storeSearchListener.store.name = map.get("name");
        }
        storeSearchListener.store.storeId = map.get("shopId");
        storeSearchListener.store.tel = map.get("phone");
        storeSearchListener.store.isNeedLoad = true;
    }

}
