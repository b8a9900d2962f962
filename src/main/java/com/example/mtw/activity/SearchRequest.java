/*
 * Supplies the search form fields, reading every value from activity.options at the moment
 * getParams is called, so a page change before the request is sent is what gets sent.
 */
package com.example.mtw.activity;

import com.android.volley.Response;
import com.android.volley.r;
import com.android.volley.toolbox.ab;

import java.util.HashMap;
import java.util.Map;

class SearchRequest extends ab {
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        // The local index is zero-based and the sent one one-based: index 0 sends "1", and after
        // one load-more index 1 sends "2".
        map.put("pageIndex", (activity.options.getPageIndex() + 1) + "");
        // Numeric options become strings by appending ""; KeyWords is passed as it is.
        map.put("type", activity.options.getType() + "");
        map.put("productClass", activity.options.getProductClass() + "");
        map.put("productClass_Two", activity.options.getProductClass_Two() + "");
        map.put("KeyWords", activity.options.getKeyWords());
        return map;
    }

    private Search_Detail_Activity activity;

    SearchRequest(Search_Detail_Activity search_Detail_Activity, int method, String url, r stringRListener, Response.ErrorListener errorListener) {
        super(method, url, stringRListener, errorListener);
        this.activity = search_Detail_Activity;
    }


}
