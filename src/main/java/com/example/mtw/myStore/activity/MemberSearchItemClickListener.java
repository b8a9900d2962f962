/*
 * Applies a suggestion picked from the autocomplete list that MemberSearchListener builds. Each
 * item is a map with phone, name and userId keys. These fill the recipient text and the activity's
 * name (falling back to phone), tel and userId. isNeedLoad is false while the text is rewritten
 * and true afterwards.
 */
package com.example.mtw.myStore.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class MemberSearchItemClickListener implements AdapterView.OnItemClickListener {
    final MemberSearchListener searchListener;

    MemberSearchItemClickListener(MemberSearchListener searchListener) {
        this.searchListener = searchListener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        searchListener.activity.isNeedLoad = false;

        // The cast relies on the adapter's items being the maps that MemberSearchListener put into
        // huiyuan_list.
        Map<String,String> map = (Map<String,String>) arg0.getItemAtPosition(arg2);
        // The text here has two spaces before the parenthesis, unlike the "phone(name)" form used
        // by the list pickers.
        searchListener.et_zengsongduixiang.setText(map.get("phone") + "  (" +map.get("name")+")");
        if(TextUtils.isEmpty(map.get("name"))){
            searchListener.activity. name = map.get("phone");
        }else{
            searchListener.activity.name =map.get("name");
        }

        searchListener.activity.tel =map.get("phone");
        searchListener.et_zengsongduixiang.setSelection(searchListener.et_zengsongduixiang.getText().toString().length());
        searchListener.activity.userId = map.get("userId");
        searchListener.activity.isNeedLoad = true;

    }
}
