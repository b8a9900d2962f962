/*
 * Stand-in for the app's modified Volley: the JSON object request, the served Volley's JsonObjectRequest.
 */
package com.android.volley.toolbox;

import com.android.volley.Response;

import org.json.JSONObject;

public class w extends JsonObjectRequest {

    public w(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }
}
