/*
 * Reads the stock count from the stock-check reply and, for any positive count, adds the tapped
 * product to the cart through the adapter.
 */
package com.example.mtw.adapter;

import com.android.volley.r;
import com.example.mtw.common.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class AddToCartStockListener implements r<JSONObject> {

    final AddToCartClickListener clickListener;

    AddToCartStockListener(AddToCartClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResponse(Object o, JSONObject response) {
        try {
            // Without a stock value readable as an int, the JSONException is only printed, so
            // nothing is added and no toast appears.
            int s = response.getInt("stock");
            if (s <= 0) {
                ToastUtil.showToast("库存不足，请稍后兑换");
            } else if (0 < s && s <= 10) {
                clickListener.adapter.addCart(clickListener.resEntity.getId());
            } else if (s > 10) {
                clickListener.adapter.addCart(clickListener.resEntity.getId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
