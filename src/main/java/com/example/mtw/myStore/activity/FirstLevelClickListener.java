package com.example.mtw.myStore.activity;

import android.view.View;

import com.example.mtw.common.ToastUtil;

/**
 * A first-level row is only a heading: a category goes under one of its second-level classes.
 */
class FirstLevelClickListener implements View.OnClickListener {
    final ClassifyAdapter2 adapter;
    final int position;
    final ClassifyViewHolder2 holder;

    FirstLevelClickListener(ClassifyAdapter2 adapter, int position, ClassifyViewHolder2 holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ToastUtil.showToast("请选择" + holder.tv_firstlv.getText() + "下的二级分类");
    }
}
