/*
 * Caches one second-level row's title view and inner grid, plus the adapter passed to it.
 */
package com.example.mtw.adapter;

import android.widget.TextView;

import com.example.mtw.customview.SelfGridView;

class ClassifySecondHolder {

    final ClassifySecondAdapter classifySecondAdapter;

    TextView tv_fenlei_second;
    SelfGridView gv_fenlei_third;

    ClassifySecondHolder(ClassifySecondAdapter classifySecondAdapter) {
        this.classifySecondAdapter = classifySecondAdapter;
    }


}
