/*
 * Requests one page of products for SumExchange_Activity. getParams builds the parameter map from
 * the page number fixed at construction and the activity's current filter options.
 */
package com.example.mtw.fragment;

import com.android.volley.Response;
import com.android.volley.r;
import com.android.volley.toolbox.ab;

import java.util.HashMap;
import java.util.Map;

class SumExchangePageRequest extends ab {
    private final SumExchange_Activity activity;
    private final int currentPage;
    SumExchangePageRequest(SumExchange_Activity activity, int method, String url, r<String>
            listener, Response.ErrorListener errorListener, int currentPage) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.currentPage = currentPage;
    }

    /**
     * The options are read each time getParams runs, not when the request is built, so changes
     * made in between appear in the map.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        // Each value becomes a string by concatenation, so page 3 gives "3".
        map.put("pageIndex", currentPage + "");
        map.put("type", activity.options.getType() + "");
        map.put("productClass", activity.options.getProductClass() + "");
        map.put("productClass_Two", activity.options.getProductClass_Two() + "");
        // KeyWords is always an empty string.
        map.put("KeyWords", "");
        return map;
    }
}
