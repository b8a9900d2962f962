/*
 * Click handler for a cart row's plus button: it raises the bound product's count by one, shows
 * the new count in that row, then has the adapter recompute the bottom totals.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.myStore.bean.CartProduct;

class AddClickListener implements View.OnClickListener {
    final SelectableProductAdapter adapter;
    final CartProduct listBean;
    final Object holder;

    AddClickListener(SelectableProductAdapter adapter, CartProduct listBean, Object holder) {
        this.adapter = adapter;
        this.listBean = listBean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        listBean.setCount((listBean.getCount() + 1));
        ((CartItemHolder2) holder).tv_count.setText(String.valueOf(listBean.getCount()));
        // Totals are summed over check_list only, so an unchecked row's count change leaves them
        // unchanged.
        adapter.setBottom();
    }
}
