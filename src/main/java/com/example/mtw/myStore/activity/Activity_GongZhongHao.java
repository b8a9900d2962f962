/*
 * Lists the store's WeChat official accounts by posting the token and a page number, and leaves it
 * to GongZhongHaoListListener to fill listdate. The adapter reads listdate directly. Paging state
 * sits in package-visible fields (pageIndex and the three loading flags), where the scroll
 * listener and the response listener can reach it, since both receive this activity. onCreate
 * wires the list and its scroll listener before asking for the first page.
 */
package com.example.mtw.myStore.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.adapter.GongZhongHaoAdapter;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公众号: the WeChat official accounts of the store, paged, the next page loading when the list
 * comes to rest at its end.
 */
public class Activity_GongZhongHao extends AppCompatActivity implements View.OnClickListener {
    /**
     * The adapter is built on this same list object, so entries added here become its data without
     * being copied.
     */
    List<ListEntity> listdate = new ArrayList<>();
    GongZhongHaoAdapter adapter;
    /**
     * Starts at 1. GetPageList sends whatever value it holds, so a later page is requested only
     * after this is raised.
     */
    int pageIndex = 1;
    boolean isLoading = false;
    boolean isCanLoadMore = true;
    boolean isCanLoading = false;

    /** One official account: its name, WeChat id and introduction. */
    public static class ListEntity {
        private String name;
        private String account;
        private String introduce;

        public String getName() {
            return name;
        }

        public String getAccount() {
            return account;
        }

        public String getIntroduce() {
            return introduce;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gongzhonghao_layout);
        getSupportActionBar().hide();
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("公众号");
        ListView listView = (ListView) findViewById(R.id.lv_gongzhonghao);
        adapter = new GongZhongHaoAdapter(this, listdate);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new LoadMoreScrollListener(this));
        GetPageList();
    }

    /** Asks for page pageIndex of the store's official accounts. */
    final void GetPageList() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        // Every store-side request in these screens sends tokenType 2 alongside the token.
        map.put("tokenType", 2);
        map.put("pageIndex", pageIndex);
        // The request only joins the shared application queue. GetPageList returns at once, and
        // listdate changes later, when the reply reaches the listener.
        MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ApiUrls.GetGongZhongHaoList,
                new JSONObject(map), new GongZhongHaoListListener(this), new NetworkErrorListener(this)));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
