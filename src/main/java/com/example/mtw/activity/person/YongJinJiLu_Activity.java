/*
 * Shows the member's commission records in a RefreshableListView, with YongjiRecordAdapter backed
 * by testData. A DataLoader does the fetching and reports to YongJinDataCallback, while
 * YongJinLoadMoreListener answers the list's calls for data. startAutoRefresh at the end of
 * onCreate starts the first load, and onDestroy cancels the loader's request.
 */
package com.example.mtw.activity.person;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.adapter.YongjiRecordAdapter;
import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.myStore.account.DataLoader;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's commission records (佣金记录): a pull-to-refresh list that loads further pages
 * while the server says there are more.
 */
public class YongJinJiLu_Activity extends AutoLayoutActivity implements View.OnClickListener {
    /**
     * Holds the activity itself, set in onCreate.
     */
    Context context;
    RefreshableListView refreshableListView;
    List testData = new ArrayList();
    YongjiRecordAdapter yongJinJiLu_list_adapter;
    DataLoader mDataGetor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.yongjin_jilu_activity);
        context = this;
        ((TextView) findViewById(R.id.title)).setText("佣金记录");
        findViewById(R.id.back).setOnClickListener(this);

        mDataGetor = new DataLoader();
        // The loader's listener is registered before the list starts refreshing.
        mDataGetor.setOnNetworkCommunicationListener(new YongJinDataCallback(this));

        refreshableListView = (RefreshableListView) findViewById(R.id.my_listview);
        yongJinJiLu_list_adapter = new YongjiRecordAdapter(this, testData);
        refreshableListView.setAdapter(yongJinJiLu_list_adapter);
        refreshableListView.setOnDataCallListener(new YongJinLoadMoreListener(this));
        // Called last, once the adapter and the data listener are both in place.
        refreshableListView.startAutoRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDataGetor.cancelRequest();
    }
}
