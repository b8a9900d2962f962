/*
 * Shows a pull-to-refresh list of group-buy crowdfunding orders for one launch. onCreate reads
 * "launchId" from the intent and creates a DataLoader that reports to TuanGouOrderLoadListener.
 * initView then binds a GrouponOrderAdapter over listData, attaches paging and refresh callbacks
 * that each receive this activity, and starts an automatic refresh.
 */
package com.example.mtw.myStore.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.myStore.account.DataLoader;
import com.example.mtw.myStore.account.NetCommunicateListener;
import com.example.mtw.myStore.adapter.GrouponOrderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 团购众筹订单
 */


public class Activity_TuanGouZhongChou_Order extends AppCompatActivity implements View.OnClickListener {

   int launchId;
    List listData = new ArrayList();
    DataLoader mDataGetor;
    RefreshableListView refreshableListView;
    GrouponOrderAdapter adapter;
    /**
     * Built as a field initializer, so it already holds this activity when onCreate runs and
     * before any view exists.
     */
    private NetCommunicateListener lis = new TuanGouOrderLoadListener(this);

    private void initView() {
        ((TextView) findViewById(R.id.title)).setText("团购众筹订单详情");
        findViewById(R.id.title).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        refreshableListView = (RefreshableListView) findViewById(R.id.my_listview);
        adapter = new GrouponOrderAdapter(this, listData);
        refreshableListView.setAdapter(adapter);
        refreshableListView.setOnDataCallListener(new TuanGouOrderPagingCallback(this));
        adapter.setonreFreshListener(new TuanGouOrderRefreshListener(this));
        // Called last, after the adapter and both callbacks are attached, so the first automatic
        // load finds them in place.
        refreshableListView.startAutoRefresh();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back://返回
                finish();
                break;
            // Taps on the title are registered in initView but this case does nothing.
            case R.id.title://标题
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.store_tuangouzhongchou_order_layout);
        // Falls back to -1 when the intent carries no "launchId" extra.
        launchId = getIntent().getIntExtra("launchId",-1);

        mDataGetor = new DataLoader();
        // The loader gets its listener before initView triggers the first automatic refresh.
        mDataGetor.setOnNetworkCommunicationListener(lis);
        initView();
    }
}
