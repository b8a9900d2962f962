package com.example.mtw.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the home search box. MainSearchFocusListener clears the hint while the box has focus;
 * when the text is emptied while the box has no focus, this puts the hint back, so an empty box
 * always says what it searches.
 */
class MainSearchTextWatcher implements TextWatcher {
    final Main_Fragment mainFragment;

    MainSearchTextWatcher(Main_Fragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0 && !mainFragment.et_search.hasFocus()) {
            mainFragment.et_search.setHint("\u641c\u7d22\u5e97\u94fa\u3001\u4ea7\u54c1");
        }
    }
}
