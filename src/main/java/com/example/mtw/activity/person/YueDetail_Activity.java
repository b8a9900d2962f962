/*
 * Loads the member's balance records from FinancialLog_GetPageList and shows them through
 * BalanceDetailAdapter over data. YueDetailResponseListener handles each reply, and
 * YueDetailScrollListener watches the list's scrolling. Both receive this activity, so they can
 * reach pageIndex, the loading flags, bean and data through package visibility, and can call
 * downData.
 */
package com.example.mtw.activity.person;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.BalanceDetailAdapter;
import com.example.mtw.bean.Yue_Detail_Bean;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.UserUtil;
import com.zhy.autolayout.AutoLayoutActivity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The member's balance records (余额明细), page by page as the list is scrolled to its end; a
 * tapped record opens its detail screen.
 */
public class YueDetail_Activity extends AutoLayoutActivity implements View.OnClickListener {
    private ListView lv_yue_detail;
    List<Yue_Detail_Bean.ListBean> data = new ArrayList<Yue_Detail_Bean.ListBean>();
    BalanceDetailAdapter adapter;
    Yue_Detail_Bean bean;

    /**
     * The page to post next; starts at 1.
     */
    int pageIndex = 1;
    boolean isCanLoading = false;
    /**
     * Within this class, only downData sets isCanLoadMore, and only on page 1. Nothing here clears
     * any of these flags.
     */
    boolean isCanLoadMore = false;
    boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.yue_detail_activity);
        initView();
        downData();
        lv_yue_detail.setOnScrollListener(new YueDetailScrollListener(this));
    }

    private void initView() {
        ((TextView) findViewById(R.id.title)).setText("余额明细");
        findViewById(R.id.back).setOnClickListener(this);
        lv_yue_detail = (ListView) findViewById(R.id.lv_yue_detail);
        adapter = new BalanceDetailAdapter(this, data);
        lv_yue_detail.setAdapter(adapter);
        // Record taps go to YueDetailItemClickListener, which also receives this activity.
        lv_yue_detail.setOnItemClickListener(new YueDetailItemClickListener(this));
    }

    /**
     * Posts the member token and page pageIndex; page 1 also re-enables loading more.
     */
    void downData() {
        // Page 1 re-enables paging. A later page leaves the flag as the listeners last set it.
        if (pageIndex == 1) {
            isCanLoadMore = true;
        }
        // The token goes as a string, while tokenType and pageIndex go as JSON numbers. For
        // example, page 2 posts "pageIndex":2.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("token", UserUtil.getToken(this));
        map.put("tokenType", 1);
        map.put("pageIndex", pageIndex);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.FinancialLog_GetPageList,
                new JSONObject(map), new YueDetailResponseListener(this), new NetworkErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
