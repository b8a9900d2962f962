/*
 * Shows a refreshable list titled 下线列表. initView creates a DataLoader that reports to
 * XiaXianListDataCallback, binds an OfflineListAdapter over listData, attaches
 * XiaXianRefreshListener for refresh and load-more, and starts an automatic refresh. onDestroy
 * cancels the loader's request if the loader exists.
 */
package com.example.mtw.myStore.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.customview.OnLoadMoreListener;
import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.myStore.account.DataLoader;
import com.example.mtw.myStore.account.NetCommunicateListener;
import com.example.mtw.myStore.adapter.OfflineListAdapter;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

public class Activity_XiaXianLieBiao extends AutoLayoutActivity implements View.OnClickListener {

    List listData = new ArrayList();
    RefreshableListView listView;

    OfflineListAdapter xiaXianLieBiao_adapter;

    DataLoader mDataGetor;

    private Context context;

    /**
     * 下线列表数据请求结果回调
     */
    private NetCommunicateListener mNetworkCommunicationListener = new XiaXianListDataCallback(this);

    private void initView() {

        //设置返回
        findViewById(R.id.back).setOnClickListener(this);
        //设置标题
        ((TextView) findViewById(R.id.title)).setText("下线列表");

        mDataGetor=new  DataLoader();
        // The result callback is set before the list's automatic refresh starts.
        mDataGetor.setOnNetworkCommunicationListener(mNetworkCommunicationListener);

        listView = (RefreshableListView) findViewById(R.id.my_listview);

        xiaXianLieBiao_adapter = new OfflineListAdapter(this, listData);
        listView.setAdapter(xiaXianLieBiao_adapter);
        // mOnDataCallListener is declared further down, but as a field initializer it is already
        // set when onCreate calls initView.
        listView.setOnDataCallListener(mOnDataCallListener);
        // Runs last, after the adapter and the data callback are attached.
        listView.startAutoRefresh();

    }

    /**
     * 列表刷新与加载更多回调接口
     */
    private OnLoadMoreListener mOnDataCallListener = new XiaXianRefreshListener(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back://返回
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.store_xiaxianliexiao_layout);
        // Stores this activity in context before initView runs.
        context = this;
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before initView created the loader.
        if (null != mDataGetor)
            mDataGetor.cancelRequest();

    }
}
