package com.example.mtw.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the category screen's search box to a plain keyword: letters (Chinese included), digits
 * and spaces. Any other character typed or pasted is dropped and the cursor moves to the end.
 */
class SearchTextWatcher implements TextWatcher {
    final FenleiFragment fragment;

    SearchTextWatcher(FenleiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        String keyWords = text.replaceAll("[^\\p{L}\\p{N} ]", "");
        // The equals check stops setText from calling this watcher again without end.
        if (!text.equals(keyWords)) {
            fragment.et_search.setText(keyWords);
            fragment.et_search.setSelection(keyWords.length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
