/*
 * Shows the list of group-buy crowdfunding orders for one brand activity and lets a row button
 * send a state change to the server. onCreate reads "activityId" and wires a DataLoader to
 * TuanGouOrderListLoadListener. initView attaches the adapter, the paging callback, the item
 * button and item click listeners, and then starts an automatic refresh. downStoreBrandActivity
 * posts a JSON body through the shared Volley queue. StoreRefreshResponseListener handles the
 * reply and NetworkErrorListener handles a failure.
 */
package com.example.mtw.myStore.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.ClickUtils;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.myStore.account.DataLoader;
import com.example.mtw.myStore.account.NetCommunicateListener;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.adapter.GrouponOrderListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 团购众筹订单列表
 */


public class Activity_TuanGouZhongChou_Order_List extends AppCompatActivity implements View.OnClickListener {

    int activityId;
    List listData = new ArrayList();
    DataLoader mDataGetor;
    RefreshableListView refreshableListView;
    GrouponOrderListAdapter adapter;
    private NetCommunicateListener lis = new TuanGouOrderListLoadListener(this);

    /**
     * The activityId parameter shadows the field, so the caller decides which id is sent as "id".
     * rowId is sent as "state". The request is only queued and nothing here waits for the reply.
     */
    final void downStoreBrandActivity(int activityId,int rowId){
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        // tokenType is fixed at 2 for this call.
        map.put("tokenType", 2);
        map.put("id", activityId);
        map.put("state", rowId);
        JSONObject jsonobj = new JSONObject(map);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiUrls.BrandActivityGrouponLaunch, jsonobj,
                new StoreRefreshResponseListener(this), new NetworkErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    private void initView() {
        ((TextView) findViewById(R.id.title)).setText("团购众筹订单");
        findViewById(R.id.back).setOnClickListener(this);
        refreshableListView = (RefreshableListView) findViewById(R.id.my_listview);
        adapter = new GrouponOrderListAdapter(this, listData);
        refreshableListView.setAdapter(adapter);
        refreshableListView.setOnDataCallListener(new TuanGouOrderListPagingCallback(this));
        adapter.setonItemButtonClickListener(new BrandActivityAgreeListener(this));
        refreshableListView.setOnItemClickListener(new TuanGouLaunchClickListener(this));
        // Runs last, once the adapter and all listeners are attached.
        refreshableListView.startAutoRefresh();
    }

    @Override
    public void onClick(View v) {
        // Any click that ClickUtils.isFastClick reports as too quick is dropped before the id is
        // checked.
        if (ClickUtils.isFastClick()){
            return;
        }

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
        // Uses the same layout as the order detail screen, so title, back and my_listview resolve
        // to the same ids.
        setContentView(R.layout.store_tuangouzhongchou_order_layout);
        // Falls back to 0 when the extra is missing, not the -1 the order detail screen uses.
        activityId = getIntent().getIntExtra("activityId",0);

        mDataGetor = new DataLoader();
        mDataGetor.setOnNetworkCommunicationListener(lis);
        initView();
    }
}
