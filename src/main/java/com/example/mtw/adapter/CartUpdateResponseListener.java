/*
 * Applies the server's reply to a cart count change and re-enables the row's plus and minus
 * buttons. When the status parses as 0, the new count goes to the bean and the label, and the
 * stored cart count moves by one. If the row is ticked, the fragment's count, cash and Jinbi
 * totals also move by one unit. Any other status shows the reply's message in a toast. type 0
 * means an increase and type 1 a decrease, matching the plus and minus listeners.
 */
package com.example.mtw.adapter;

import com.android.volley.r;
import com.example.mtw.MainActivity;
import com.example.mtw.bean.Gouwuche_Bean;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.UserUtil;

class CartUpdateResponseListener implements r<String> {
    final CartAdapter cartAdapter;
    final CartItemHolder holder;
    final int type;
    final Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity resEntity;
    final int count;


    CartUpdateResponseListener(CartAdapter cartAdapter, CartItemHolder holder, int type, Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity resEntity, int count) {
        this.cartAdapter = cartAdapter;
        this.holder = holder;
        this.type = type;
        this.resEntity = resEntity;
        this.count = count;
    }

    @Override
    public void onResponse(Object tag, String response) {
        // The buttons come back on before the status check, so they are usable again after a
        // rejected reply too.
        holder.iv_plus
                .setEnabled(true);
        holder.iv_sub
                .setEnabled(true);

        if (ResponseParser.parseSatus(response) == 0) {
            if (type == 0) {
                resEntity.setCount(count + "");
                holder.g_product_count.setText("" + count);
                // 更新数据
                UserUtil.saveCartCount(cartAdapter.context, UserUtil.getCartCount(cartAdapter.context) + 1);


                // Totals cover only ticked rows, so an unticked row changes its own count without
                // touching them. The totals move by one unit because the quantity moved by exactly
                // one.
                if (holder.g_choice_CB.isChecked()) {
                    int cartCount = Integer.parseInt(cartAdapter.gouwucheFragment.getGouwuche_count().getText().toString());
                    cartAdapter.gouwucheFragment.getGouwuche_count().setText(((cartCount) + 1) + "");


                    // Adds one unit price to the cash total; for example, 20 with a unit of 9.9
                    // becomes 29.9.
                    cartAdapter.addToAllCash(holder.item_gouwuche_Cash.getText().toString(), 1);
                    int LS = Integer.parseInt(cartAdapter.gouwucheFragment.getGouwuche_AllJinbi().getText().toString());
                    int L = Integer.parseInt(holder.item_gouwuche_Jinbi.getText().toString());
                    cartAdapter.gouwucheFragment.getGouwuche_AllJinbi().setText((LS + (L)) + "");
                }

            } else if (type == 1) {
                // Mirrors the increase branch with each change negated.
                resEntity.setCount(count + "");
                holder.g_product_count.setText("" + count);
                // 更新数据
                UserUtil.saveCartCount(cartAdapter.context, UserUtil.getCartCount(cartAdapter.context) - 1);


                // As in the increase branch, the totals change only for a ticked row, this time by
                // one unit less.
                if (holder.g_choice_CB.isChecked()) {
                    int cartCount = Integer.parseInt(cartAdapter.gouwucheFragment.getGouwuche_count().getText().toString());
                    cartAdapter.gouwucheFragment.getGouwuche_count().setText(((cartCount) - 1) + "");


                    cartAdapter.addToAllCash(holder.item_gouwuche_Cash.getText().toString(), -1);
                    int LS = Integer.parseInt(cartAdapter.gouwucheFragment.getGouwuche_AllJinbi().getText().toString());
                    int L = Integer.parseInt(holder.item_gouwuche_Jinbi.getText().toString());
                    cartAdapter.gouwucheFragment.getGouwuche_AllJinbi().setText((LS - (L)) + "");
                }
            }
            ((MainActivity) cartAdapter.context).setGouWuCheCount(
                    UserUtil.getCartCount(cartAdapter.context));
        } else if (ResponseParser.parseSatus(response) != 0) {
            ToastUtil.showToast(ResponseParser.parseMes(response));
        }
    }
}
