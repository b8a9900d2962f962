/*
 * Holds the text view found in a picker row, so ClassifyAdapter can set the label without looking
 * the view up again.
 */
package com.example.mtw.myStore.activity;

import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;

class ClassifyViewHolder  {
    final ClassifyAdapter adapter;
    TextView tv;

    public ClassifyViewHolder(ClassifyAdapter a,View v) {
        this.adapter = a;
        tv = (TextView) v.findViewById(R.id.tv_store_phone);
    }
}
