/*
 * Click handler for a cart row's minus button: it lowers the bound product's count, shows it in
 * the row, and has the adapter recompute the checked totals.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.myStore.bean.CartProduct;

class SubtractClickListener implements View.OnClickListener {
    final SelectableProductAdapter adapter;
    final CartProduct listBean;
    final Object holder;

    SubtractClickListener(SelectableProductAdapter adapter, CartProduct listBean, Object holder) {
        this.adapter = adapter;
        this.listBean = listBean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Floor of 1: count 3 becomes 2, while counts 2 and 1 both become 1.
        listBean.setCount((((listBean.getCount() - 1) > 1) ? (listBean.getCount() - 1) : 1));
        ((CartItemHolder2) holder).tv_count.setText(String.valueOf(listBean.getCount()));
        adapter.setBottom();
    }
}
