/*
 * Handles the stock-check reply for SumExchangeItemListener. On code "00" it compares "stock" and
 * may start a purchase through the static SumExchange_Activity.goumai with the listener's
 * activity. Code "99" goes to ServerBusyNotice, and any other code shows the reply's msg.
 */
package com.example.mtw.fragment;

import com.android.volley.r;
import com.example.mtw.bean.ProductSummary;
import com.example.mtw.common.ServerBusyNotice;
import com.example.mtw.common.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class SumExchangeStockCheckListener implements r<JSONObject> {
    private final SumExchangeItemListener itemListener;
    private final ProductSummary resEntity;

    SumExchangeStockCheckListener(SumExchangeItemListener itemListener, ProductSummary resEntity) {
        this.itemListener = itemListener;
        this.resEntity = resEntity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        try {
            // code and msg are both read before the switch, so a reply missing either one lands in
            // the catch even when it carries a stock count.
            String code = response.getString("code");
            String msg = response.getString("msg");
            switch (code){
                case "00":
                    int stockNum = response.getInt("stock");
                    // At 0 or below it only warns. From 1 to 10 it warns and buys. Above 10 it
                    // buys with no toast. For example, stock 5 shows the tight-stock toast and
                    // then calls goumai.
                    if (stockNum <= 0) {
                        ToastUtil.showToast("库存不足，请稍后兑换");
                    }else if (stockNum > 0 && stockNum <= 10){
                        ToastUtil.showToast("库存紧张，请尽快兑换");
                        SumExchange_Activity.goumai(itemListener.activity, resEntity);
                    }else {
                        SumExchange_Activity.goumai(itemListener.activity, resEntity);
                    }
                    break;
                case "99":
                    ServerBusyNotice.code99(msg);
                    break;
                default:
                    ToastUtil.showToast(msg);
                    break;
            }
        } catch (JSONException e) {
            // A JSON error is only logged, so no toast appears and no purchase starts.
            e.printStackTrace();
        }
    }
}
