package com.example.mtw.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the search screen's box to a plain keyword: letters (Chinese included), digits and
 * spaces. Any other character typed or pasted is dropped and the cursor moves to the end.
 */
class SearchTextWatcher implements TextWatcher {
    private final Search_Detail_Activity activity;

    SearchTextWatcher(Search_Detail_Activity activity) {
        this.activity = activity;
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
            activity.et_search.setText(keyWords);
            activity.et_search.setSelection(keyWords.length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
