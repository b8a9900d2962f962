package com.example.mtw.myStore.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of one row of the classification popup: the first-level block and its text, and the
 * second-level text; ClassifyAdapter2 fills them in.
 */
class ClassifyViewHolder2 {
    final ClassifyAdapter2 adapter;
    RelativeLayout rl_first;
    TextView tv_firstlv, tv_seclv;

    ClassifyViewHolder2(ClassifyAdapter2 a) {
        this.adapter = a;
    }
}
