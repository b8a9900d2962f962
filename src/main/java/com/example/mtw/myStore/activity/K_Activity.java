/*
 * Loads a shake activity's totals and its full result list, and carries out the row actions the
 * adapter forwards through ExchangeActionListener2. onCreate sends the totals request and starts
 * loadResults at page 1. loadResults keeps requesting the next page while the server reports
 * hasNextPage, appending each page to results. Every action builds its own fields and goes through
 * act, which adds the token and, on success, reloads from page 1. All responses treat code 01 as
 * logged out and show msg for other failures.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.ExchangeActionListener2;
import com.example.mtw.adapter.ShakeDetailAdapter;
import com.example.mtw.bean.PrizeDrawRecord;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.PhoneUtil;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.customview.dialog.CustomDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The statistics of one shake activity (extra "activityId"): how many draws were made, by how many
 * members, and how many of them won a prize (ShakeToTo DrawLog/Stats); below them the draw results
 * of every member (DrawLog/ResultList), where the store presents gold, urges a winner to collect,
 * hands over a prize against the winner's pickup code, or calls the winner.
 */
public class K_Activity extends AppCompatActivity implements View.OnClickListener, ExchangeActionListener2 {
    private int activityId;
    /**
     * Shared with the adapter. Only loadResults changes it, and the adapter is notified after each
     * page.
     */
    private final List<PrizeDrawRecord> results = new ArrayList<>();
    private ShakeDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_yaotuotuo_k);
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("活动统计");
        activityId = getIntent().getIntExtra("activityId", 0);
        adapter = new ShakeDetailAdapter(this, results);
        // This activity is registered as the adapter's listener, so the four
        // ExchangeActionListener2 methods below answer row actions.
        adapter.setOnRefreshListener(this);
        ((ListView) findViewById(R.id.lv_k_result)).setAdapter(adapter);
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        map.put("activityId", activityId);
        // The totals come from drawCount, memberCount and prizeCount, and a missing field shows as
        // 0.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.GetKPricture,
                new JSONObject(map), new com.android.volley.r<JSONObject>() {
            @Override
            public void onResponse(Object tag, JSONObject response) {
                String code = response.optString("code");
                if (code.equals("00")) {
                    ((TextView) findViewById(R.id.tv_k_draws)).setText("摇奖次数：" + response.optInt("drawCount"));
                    ((TextView) findViewById(R.id.tv_k_members)).setText("参与人数：" + response.optInt("memberCount"));
                    ((TextView) findViewById(R.id.tv_k_prizes)).setText("中奖次数：" + response.optInt("prizeCount"));
                } else if (code.equals("01")) {
                    UserAccount.getInstance().onLogout();
                } else {
                    ToastUtil.showToast(response.optString("msg"));
                }
            }
        }, new NetworkErrorListener(this));
        MyApplication.getmQueue().add(request);
        // Results load separately from the totals, so the two requests may finish in either order.
        loadResults(1);
    }

    /** Loads the draw results page by page from pageIndex, replacing the rows on page 1. */
    private void loadResults(final int pageIndex) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        map.put("activityId", activityId);
        map.put("pageIndex", pageIndex);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.GetDrawLogResultList,
                new JSONObject(map), new com.android.volley.r<JSONObject>() {
            @Override
            public void onResponse(Object tag, JSONObject response) {
                String code = response.optString("code");
                if (code.equals("00")) {
                    JSONArray list = response.optJSONArray("list");
                    // Only page 1 clears, so a reload replaces the list while later pages append.
                    // E.g. with two pages, page 1 clears and adds, page 2 adds, and loading stops
                    // when hasNextPage is false.
                    if (pageIndex == 1) {
                        results.clear();
                    }
                    // A missing list still clears on page 1 and refreshes the view, leaving it
                    // empty.
                    if (list != null) {
                        List<PrizeDrawRecord> page = new Gson().fromJson(list.toString(),
                                new TypeToken<List<PrizeDrawRecord>>() {
                                }.getType());
                        results.addAll(page);
                    }
                    adapter.notifyDataSetChanged();
                    if (response.optBoolean("hasNextPage")) {
                        // Pages are fetched one after another, each started from the previous
                        // response, until hasNextPage is false or absent.
                        loadResults(pageIndex + 1);
                    }
                } else if (code.equals("01")) {
                    UserAccount.getInstance().onLogout();
                } else {
                    ToastUtil.showToast(response.optString("msg"));
                }
            }
        }, new NetworkErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /**
     * Posts a row action with the store token; on success shows the message, closes the dialog
     * (if any) and reloads the results.
     */
    private void act(String url, Map<String, Object> map, final CustomDialog dialog) {
        // Callers pass a fresh map, and the token is added here so every action carries it.
        map.put("token", UserAccount.getInstance().getToken());
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url,
                new JSONObject(map), new com.android.volley.r<JSONObject>() {
            @Override
            public void onResponse(Object tag, JSONObject response) {
                String code = response.optString("code");
                if (code.equals("00")) {
                    // Only the pickup-code action passes a dialog. The others pass null.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    ToastUtil.showToast(response.optString("msg"));
                    // Reloading from page 1 rebuilds every row with its new state.
                    loadResults(1);
                } else if (code.equals("01")) {
                    UserAccount.getInstance().onLogout();
                } else {
                    ToastUtil.showToast(response.optString("msg"));
                }
            }
        }, new NetworkErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    @Override
    public void presentRefrigerator(String code, CustomDialog customDialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", activityId);
        map.put("code", code);
        act(ServerUrls.GetPresent, map, customDialog);
    }

    @Override
    public void presentJinBi(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        act(ServerUrls.PresentGold, map, null);
    }

    @Override
    public void hustler(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        act(ServerUrls.SendNotify, map, null);
    }

    @Override
    public void callPhone(String phoneNum) {
        // The number comes straight from the row, and PhoneUtil places the call.
        PhoneUtil.Call(phoneNum);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
