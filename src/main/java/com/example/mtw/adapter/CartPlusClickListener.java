/*
 * Handles a tap on a cart row's plus button by asking the adapter for the shown quantity plus one,
 * with type 0 for an increase; a label of 3 sends 4.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.Gouwuche_Bean;

class CartPlusClickListener implements View.OnClickListener {
    final CartAdapter cartAdapter;
    final Object holder;
    final Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity resEntity;


    CartPlusClickListener(CartAdapter cartAdapter, Object holder, Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity resEntity) {
        this.cartAdapter = cartAdapter;
        this.holder = holder;
        this.resEntity = resEntity;
    }

    @Override
    public void onClick(View v) {
        int count = Integer
                .parseInt(((CartItemHolder) holder).g_product_count
                        .getText().toString().trim()) + 1;
        cartAdapter.updateCount(count, resEntity, ((CartItemHolder) holder), 0);
    }
}
