/*
 * Each change to the description field is copied into the explain text of the picture the adapter
 * has selected in the activity's list.
 */
package com.example.mtw.myStore.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.mtw.myStore.bean.PictureBean;

/**
 * Keeps the description being typed as the selected picture's description.
 */
class PicDescriptionWatcher implements TextWatcher {
    final Activity_Chanpin_Add_Pic_Edit activity;

    PicDescriptionWatcher(Activity_Chanpin_Add_Pic_Edit a) {
        this.activity = a;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int position = activity.adapter.getSelectPosition();
        // A negative position means no picture is selected, so text typed then is not stored
        // anywhere. The list element is cast to PictureBean, so every element must be one.
        if (position >= 0) {
            ((PictureBean) activity.list.get(position)).setExplain(s.toString());
        }
    }
}
