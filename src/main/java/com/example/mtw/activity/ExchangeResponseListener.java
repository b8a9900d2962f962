/*
 * Handles the stock reply for an exchange: it reads code and msg, and only for code "00" decides
 * from the stock count whether to call goumai with the product summary.
 */
package com.example.mtw.activity;

import com.android.volley.r;
import com.example.mtw.bean.ProductSummary;
import com.example.mtw.common.ServerBusyNotice;
import com.example.mtw.common.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ExchangeResponseListener implements r<JSONObject> {
    @Override
    public void onResponse(Object obj, JSONObject s) {
        try {
            // getString throws JSONException if a key is absent, so a reply lacking "msg" skips
            // all handling, even for code "00".
            String status = s.getString("code");
            String msg = s.getString("msg");
            switch (status) {
                case "00":
                    // Stock 0 or less only shows a toast; 7 shows a low-stock toast and then calls
                    // goumai; 11 or more calls goumai with no toast.
                    int stock = s.getInt("stock");
                    if (stock <= 0) {// 兑换失败，库存不足
                        ToastUtil.showToast("库存不足，请稍后兑换");
                    } else if (stock > 0 && stock <= 10) {// 弹出提示
                        ToastUtil.showToast("库存紧张，请尽快兑换");
                        listener.duihuanActivity.goumai(summary);
                    } else {
                        listener.duihuanActivity.goumai(summary);
                    }
                    break;
                case "99":
                    // Code "99" passes msg to ServerBusyNotice.code99; any other code shows msg as
                    // a toast.
                    ServerBusyNotice.code99(msg);
                    break;
                default:
                    ToastUtil.showToast(msg);
                    break;
            }
        } catch (JSONException e) {
            // A parse failure only prints the stack trace; the user sees no message.
            e.printStackTrace();
        }
    }

    private DuihuanItemListener listener;
    private ProductSummary summary;

    ExchangeResponseListener(DuihuanItemListener duihuanItemListener, ProductSummary productSummary) {
        this.listener = duihuanItemListener;
        this.summary = productSummary;
    }
}
