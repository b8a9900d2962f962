/*
 * Handles the add-to-cart reply for Product_Detail_Activity: the JSON "mes" text is always
 * toasted, and only the exact text "添加成功" raises the stored cart count and updates its badge.
 */
package com.example.mtw.activity;

import android.view.View;

import com.android.volley.r;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.UserUtil;

import org.json.JSONException;
import org.json.JSONObject;

class AddCartListener implements r<String> {
    final Product_Detail_Activity activity;

    AddCartListener(Product_Detail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o, String s) {
        try {
            JSONObject json = new JSONObject(s);
            String mes = json.getString("mes");
            if (mes.equals("添加成功")) {
                activity.tv_car_count.setVisibility(View.VISIBLE);
                // The count comes from UserUtil, not from the badge text, and is saved back. A
                // stored 3 becomes 4, and the badge shows "4".
                int cartCount = UserUtil.getCartCount(activity);
                cartCount += 1;
                activity.tv_car_count.setText(cartCount + "");
                UserUtil.saveCartCount(activity, cartCount);
            }
            ToastUtil.showToast(mes);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
