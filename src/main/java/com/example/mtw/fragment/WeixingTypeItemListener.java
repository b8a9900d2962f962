/*
 * Shows the picked entry of the fragment's types array in beside_type_tv and dismisses popupWindow
 * if it is showing. Unlike the distance picker, it triggers no map or data update.
 */
package com.example.mtw.fragment;

import android.view.View;
import android.widget.AdapterView;

class WeixingTypeItemListener implements AdapterView.OnItemClickListener {
    private final Weixing_Fragment fragment;

    WeixingTypeItemListener(Weixing_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.beside_type_tv.setText(fragment.types[position]);
        if (fragment.popupWindow.isShowing()) {
            fragment.popupWindow.dismiss();
        }
    }
}
