/*
 * Order detail list for one activity: a RefreshableListView shows listData through
 * OrderListAdapter, with paging and refresh listeners attached, and a DataLoader reports network
 * replies to an OrderListCallback.
 */
package com.example.mtw.myStore.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.myStore.adapter.OrderListAdapter;
import com.example.mtw.myStore.account.DataLoader;
import com.example.mtw.myStore.account.NetCommunicateListener;

import java.util.ArrayList;
import java.util.List;

public class Activity_LianShiTuoKe_Order extends AppCompatActivity implements View.OnClickListener {
	int activityId;
	RefreshableListView refreshableListView;
	/**
	 * The adapter is given this same list in initView.
	 */
	List listData = new ArrayList();
	OrderListAdapter adapter;
	DataLoader dataGetor;


	/**
	 * 初始化
	 */
	private void initView() {
		((TextView)findViewById(R.id.title)).setText("链式拓客订单详情");
		findViewById(R.id.back).setOnClickListener(this);
		refreshableListView= (RefreshableListView) findViewById(R.id.my_listview);
		adapter = new OrderListAdapter(this,listData);
		refreshableListView.setAdapter(adapter);
		refreshableListView.setOnDataCallListener(new OrderPageListener(this));
		adapter.setonreFreshListener(new OrderRefreshListener(this));
		// Runs last, after the adapter and both listeners are in place.
		refreshableListView.startAutoRefresh();
	}

	/**
	 * 数据请求回调
	 */
	private NetCommunicateListener lis = new OrderListCallback(this);


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.store_tuangouzhongchou_order_layout);
		// -1 marks a missing activityId extra.
		activityId = getIntent().getIntExtra("activityId", -1);
		// The loader and its callback are set up before initView, because initView starts the auto
		// refresh.
		dataGetor = new DataLoader();
		dataGetor.setOnNetworkCommunicationListener(lis);
		initView();
	}
}
