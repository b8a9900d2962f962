/*
 * Handles a tap on a cart row's checkbox. It adds the row's bean to the adapter's checkData or
 * removes it, and moves the fragment's count, cash and Jinbi totals by the row's quantity. The box
 * state after the tap decides the direction.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.Gouwuche_Bean;

class CartCheckClickListener implements View.OnClickListener {
    final CartAdapter cartAdapter;
    final Object holder;
    final Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity resEntity;


    CartCheckClickListener(CartAdapter cartAdapter, Object holder, Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity resEntity) {
        this.cartAdapter = cartAdapter;
        this.holder = holder;
        this.resEntity = resEntity;
    }

    @Override
    public void onClick(View v) {
        // isChecked reads the state after the tap has toggled it, so true means the row was just
        // ticked.
        if (((CartItemHolder) holder).g_choice_CB.isChecked()) {

            // The quantity is read from the row's label, so the totals move by the number shown on
            // screen.
            int g_product_count = Integer.parseInt(((CartItemHolder) holder).g_product_count.getText().toString());
            cartAdapter.checkData.add(resEntity);

            int cartCount = Integer.parseInt(cartAdapter.gouwucheFragment.getGouwuche_count().getText().toString());
            cartAdapter.gouwucheFragment.getGouwuche_count().setText((cartCount + g_product_count) + "");

            // The cash total grows by quantity times unit cash, e.g. 10 + 3 × 9.9.
            cartAdapter.addToAllCash(((CartItemHolder) holder).item_gouwuche_Cash.getText().toString(), g_product_count);


            // The Jinbi total grows by the per-unit Jinbi times the quantity; for example, 100 + 5
            // × 3 = 115.
            int L_product_yuanjia = Integer.parseInt(cartAdapter.gouwucheFragment.getGouwuche_AllJinbi().getText().toString());
            int LL_product_yuanjia = Integer.parseInt(((CartItemHolder) holder).item_gouwuche_Jinbi.getText().toString());
            cartAdapter.gouwucheFragment.getGouwuche_AllJinbi().setText((L_product_yuanjia + (LL_product_yuanjia * g_product_count)) + "");

        } else if (!((CartItemHolder) holder).g_choice_CB.isChecked() && cartAdapter.checkData.contains(resEntity)) {

            // Totals are reduced only when the bean was in checkData, so unticking a row never
            // counted leaves them unchanged. Each total is reduced by the same amount it gained
            // when the row was ticked.
            cartAdapter.checkData.remove(resEntity);

            int g_product_count = Integer.parseInt(((CartItemHolder) holder).g_product_count.getText().toString());

            int cartCount = Integer.parseInt(cartAdapter.gouwucheFragment.getGouwuche_count().getText().toString());
            cartAdapter.gouwucheFragment.getGouwuche_count().setText("" + (cartCount - g_product_count));


            cartAdapter.addToAllCash(((CartItemHolder) holder).item_gouwuche_Cash.getText().toString(), -g_product_count);


            int L_product_yuanjia = Integer.parseInt(cartAdapter.gouwucheFragment.getGouwuche_AllJinbi().getText().toString());
            int LL_product_yuanjia = Integer.parseInt(((CartItemHolder) holder).item_gouwuche_Jinbi.getText().toString());
            cartAdapter.gouwucheFragment.getGouwuche_AllJinbi().setText((L_product_yuanjia - (LL_product_yuanjia * g_product_count)) + "");

        }
    }
}
