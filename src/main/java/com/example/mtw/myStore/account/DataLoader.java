/*
 * Fetches paged data through the RequestQueue returned by MyApplication.getmQueue(), either as a
 * GET whose URL ends in the page number or as a POST whose JSON body carries a pageIndex entry.
 * getNewData restarts at page 1 and getMoreData asks for the next page; both record in REQUEST_TAG
 * which kind of load is pending, and checkResponse later uses that tag to decide whether a body
 * counts as new or more data. The page counter, the tag and one GET and one POST request reference
 * are shared by all calls. Results and failures go to the NetCommunicateListener set through
 * setOnNetworkCommunicationListener.
 */
package com.example.mtw.myStore.account;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import com.android.volley.Response;
import com.android.volley.r;
import com.android.volley.toolbox.ab;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.common.ResponseParser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DataLoader {
    /**
     * Last page that loaded successfully; starts at 1, is reset to 1 by getNewData and is raised
     * only when a more-data response parses with status 0.
     */
    private int pager_index = 1;
    private static final String REQUEST_TAG_GET_NEW = "getNewData"; // 网络请求的tag标志，获取最新数据
    private static final String REQUEST_TAG_GET_MORE = "getMoreData";// 网络请求的tag标志，获取更多数据
    private static final String CHARSET_NAME = "ISO8859-1";// ISO-8859-1
    private RequestQueue mRequestQueue = null;
    private ab currentRequest = null;
    private JsonObjectRequest jsonObjectcurrentRequest = null;

    /**
     * Set by the last getNewData or getMoreData call; the checkResponse methods do nothing with a
     * response when it matches neither tag, which is the case before any load starts.
     */
    private String REQUEST_TAG = "";
    NetCommunicateListener mOnNetCommunicateListener;

    private r<String> requestListener = new StringResponseListener(this);
    private r<JSONObject> jsonObjectListener = new JsonResponseListener(this);
    private Response.ErrorListener errorListener = new RequestErrorListener(this);

    public DataLoader() {
        mRequestQueue = MyApplication.getmQueue();
    }

    /**
     * Routes a text body to the new- or more-data handler by the current REQUEST_TAG, using the
     * status from ResponseParser.parseSatus; the tag is read when the response arrives, not when
     * the request was sent.
     */
    void checkResponse(String resultStr) {
        if (REQUEST_TAG_GET_NEW.equals(REQUEST_TAG)) {
            onNewDataArrive(resultStr, ResponseParser.parseSatus(resultStr));
        } else if (REQUEST_TAG_GET_MORE.equals(REQUEST_TAG)) {
            onMoreDataArrive(resultStr, ResponseParser.parseSatus(resultStr));
        }
    }

    /**
     * Same routing for JSON: the status comes from ResponseParser.getResultCode and the body is
     * passed on in its string form.
     */
    void checkResponse(JSONObject resultJson) {
        if (REQUEST_TAG_GET_NEW.equals(REQUEST_TAG)) {
            onNewDataArrive(resultJson.toString(), ResponseParser.getResultCode(resultJson));
        } else if (REQUEST_TAG_GET_MORE.equals(REQUEST_TAG)) {
            onMoreDataArrive(resultJson.toString(), ResponseParser.getResultCode(resultJson));
        }
    }

    /**
     * The fields keep their references after cancelling, and the next load of the same style
     * cancels them again before replacing them.
     */
    public void cancelRequest() {
        if (currentRequest != null) {
            currentRequest.cancel();
        }
        if (jsonObjectcurrentRequest != null) {
            jsonObjectcurrentRequest.cancel();
        }
    }

    private String finalURL(String url) {
        return url + pager_index;
    }

    /**
     * Asks for page pager_index + 1 without changing pager_index, so a failed request can be
     * repeated as is; after the first page, URL U is requested as U2, and the counter moves to 2
     * only when that response parses with status 0.
     */
    public void getMoreData(String url) {
        REQUEST_TAG = REQUEST_TAG_GET_MORE;
        if (currentRequest != null) {
            currentRequest.cancel();
        }
        ab request = new ab(Request.Method.GET, url + (pager_index + 1), requestListener,
                errorListener);
        mRequestQueue.add(request);
        currentRequest = request;
    }

    public void getMoreData(String url, Map params) {
        REQUEST_TAG = REQUEST_TAG_GET_MORE;
        if (jsonObjectcurrentRequest != null) {
            jsonObjectcurrentRequest.cancel();
        }
        // Copies the caller's map so adding pageIndex leaves params untouched; a pageIndex key
        // already in params is overwritten.
        Map map = new HashMap();
        map.putAll(params);
        map.put("pageIndex", pager_index + 1);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(map),
                jsonObjectListener, errorListener);

        mRequestQueue.add(request);
        jsonObjectcurrentRequest = request;
    }

    /**
     * On status 0 the counter advances before onMoreDataReach, so the listener gets the page
     * number just loaded; on any other status the body is withheld and onRequestDone gets null.
     * The listener must be set first, as it is called without a null check.
     */
    private void onMoreDataArrive(String resultStr, int parseStatus) {
        if (parseStatus == 0) {
            pager_index++;
            mOnNetCommunicateListener.onMoreDataReach(pager_index, resultStr);
            mOnNetCommunicateListener.onRequestDone(parseStatus, resultStr);

        } else {// parse 出错
            mOnNetCommunicateListener.onError(parseStatus, "系统繁忙，请稍后再试");
            mOnNetCommunicateListener.onRequestDone(parseStatus, null);
        }
    }

    private void onNewDataArrive(String resultStr, int parseStatus) {
        if (parseStatus == 0) {
            mOnNetCommunicateListener.onNewDataReach(resultStr);
            mOnNetCommunicateListener.onRequestDone(parseStatus, resultStr);

        } else {// parse 出错
            mOnNetCommunicateListener.onError(parseStatus, "系统繁忙，请稍后再试");
            mOnNetCommunicateListener.onRequestDone(parseStatus, null);
        }
    }

    /**
     * The counter goes back to 1 before the URL is built, so URL U is requested as U1.
     */
    public void getNewData(String url) {
        REQUEST_TAG = REQUEST_TAG_GET_NEW;
        if (currentRequest != null) {
            currentRequest.cancel();
        }
        pager_index = 1;
        ab request = new ab(Request.Method.GET, finalURL(url), requestListener,
                errorListener);
        mRequestQueue.add(request);
        currentRequest = request;
    }

    public void getNewData(String url, Map params) {
        REQUEST_TAG = REQUEST_TAG_GET_NEW;
        if (jsonObjectcurrentRequest != null) {
            jsonObjectcurrentRequest.cancel();
        }
        pager_index = 1;
        Map map = new HashMap();
        map.putAll(params);
        map.put("pageIndex", pager_index);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(map),
                jsonObjectListener, errorListener);

        mRequestQueue.add(request);
        jsonObjectcurrentRequest = request;
    }

    public void setOnNetworkCommunicationListener(NetCommunicateListener listener) {
        this.mOnNetCommunicateListener = listener;
    }

}
