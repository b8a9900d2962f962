/*
 * Handles one page of products for SumExchange_Activity. It dismisses the loading dialog, and on
 * status 0 it parses the reply with Gson and appends its items to the activity's data and adapter.
 * An empty page turns off isCanLoadMore, which SumExchangeScrollListener checks before requesting
 * more. Other statuses show the server's "mes", and status 99 goes to ServerBusyNotice.
 */
package com.example.mtw.fragment;

import com.android.volley.r;
import com.example.mtw.bean.ProductSummaryResponse;
import com.example.mtw.common.ServerBusyNotice;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class SumExchangeDataListener implements r<String> {
    private final SumExchange_Activity activity;

    SumExchangeDataListener(SumExchange_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, String response) {
        // Dismissing comes first, so the dialog closes even when the reply fails to parse.
        activity.dialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            int status = jsonObject.getInt("status");
            String mes = jsonObject.getString("mes");
            if (status == 0) {
                Gson gson = new Gson();
                ProductSummaryResponse summaryResponse = gson.fromJson(response, ProductSummaryResponse.class);
                // A null res list leaves data, the adapter and isCanLoadMore untouched.
                if (summaryResponse.getRes() != null) {
                    if (summaryResponse.getRes().size() <= 0){
                        activity.isCanLoadMore = false;
                    }
                    activity.data.addAll(summaryResponse.getRes());
                    activity.adapter.notifyDataSetChanged();
                    activity.isLoading = false;
                }
            }else if (status == 99) {
                ServerBusyNotice.code99(mes);
            }else {
                activity.Toast(mes);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Clearing isLoading here lets the next drag at the bottom request a page after any
            // outcome, a JSON error included.
            activity.isLoading = false;
        }
    }
}
