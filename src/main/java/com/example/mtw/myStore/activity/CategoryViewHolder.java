/*
 * Holds the TextView of one category popup row, so the adapter can set its label without looking
 * the view up again.
 */
package com.example.mtw.myStore.activity;

import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;

class CategoryViewHolder {

    final CategoryPopupAdapter adapter;

    TextView tv;

    public CategoryViewHolder(CategoryPopupAdapter categoryPopupAdapter, View view) {
        this.adapter = categoryPopupAdapter;
        tv = (TextView) view.findViewById(R.id.tv_store_phone);
    }
}
