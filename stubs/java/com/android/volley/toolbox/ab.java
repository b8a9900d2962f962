/*
 * Stand-in for the app's modified Volley: the string request, the served Volley's StringRequest,
 * with setResponseCharset: the charset used for a reply whose Content-Type names none.
 */
package com.android.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

/**
 * Decodes replies as the served StringRequest does until setResponseCharset names a charset, which
 * then decodes any reply whose headers name none.
 */
public class ab extends StringRequest {

    private String responseCharset;

    public ab(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    public ab(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    public void setResponseCharset(String charset) {
        this.responseCharset = charset;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        if (responseCharset == null) {
            return super.parseNetworkResponse(response);
        }
        String parsed;
        try {
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers, responseCharset));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
