package com.example.mtw.myStore.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches the store's members by the typed text while the gift target field changes, unless a
 * pick is filling the field (isNeedLoad false).
 */
class SearchMemberWatcher implements TextWatcher {
    final Activity_Jinbiyewu activity;

    SearchMemberWatcher(Activity_Jinbiyewu activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity.isNeedLoad && s.length() > 0) {
            activity.getTest(s.toString(), activity.et_zengsongduixiang, 1);
        }
    }
}
