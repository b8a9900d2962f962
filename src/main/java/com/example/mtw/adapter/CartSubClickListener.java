/*
 * Handles a tap on a cart row's minus button by asking the adapter for the shown quantity minus
 * one, with type 1 for a decrease.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.Gouwuche_Bean;

class CartSubClickListener implements View.OnClickListener {
    final CartAdapter cartAdapter;
    final Object holder;
    final Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity resEntity;


    CartSubClickListener(CartAdapter cartAdapter, Object holder, Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity resEntity) {
        this.cartAdapter = cartAdapter;
        this.holder = holder;
        this.resEntity = resEntity;
    }

    @Override
    public void onClick(View v) {
        int count = Integer
                .parseInt(((CartItemHolder) holder).g_product_count
                        .getText().toString().trim());
        // At 1 or below no request is sent; the label is simply reset to 1, so this path never
        // asks for a count under 1.
        if (count <= 1) {
            ((CartItemHolder) holder).g_product_count.setText(""
                    + 1);
        } else {
            cartAdapter.updateCount(count - 1, resEntity, (CartItemHolder) holder, 1);
        }
    }
}
