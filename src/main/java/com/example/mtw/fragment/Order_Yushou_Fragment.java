/*
 * Shows pre-sale orders in a refreshable list fed by a DataLoader and reloads them on creation and
 * on each resume. onCreateView sets up the loader with OrderYushouDataListener, builds the adapter
 * over listData, then calls initView and starts an automatic refresh. The adapter has to exist
 * before initView, because initView passes the adapter field to the list.
 */
package com.example.mtw.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.mtw.R;
import com.example.mtw.adapter.OrderListAdapter;
import com.example.mtw.bean.OrderListResponse;
import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.myStore.account.DataLoader;
import com.example.mtw.myStore.account.NetCommunicateListener;

import java.util.ArrayList;
import java.util.List;

public class Order_Yushou_Fragment extends Fragment
{


	DataLoader dataGetor;

	private View fragment_view;

	/**
	 * Raw list given to OrderListAdapter; listeners that get this fragment can reach it.
	 */
	List listData = new ArrayList();
	OrderListResponse OrderBean = new OrderListResponse();
	OrderListAdapter adapter;

	RefreshableListView refreshableListView;

	private NetCommunicateListener networkListener = new OrderYushouDataListener(this);
    private void initView()
	{
		// Reads fragment_view, so onCreateView must have inflated it before this call.
		refreshableListView = ((RefreshableListView) fragment_view.findViewById(R.id.lv_jinbi_detail));

		refreshableListView.setOnDataCallListener(new OrderYushouRefreshListener(this));

		// Passes whatever adapter holds at this moment; if it were still null, the list would get
		// no adapter.
		refreshableListView.setAdapter(adapter);
		refreshableListView.addEmptyPager(R.layout.order_empty_view);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{

		fragment_view = inflater.inflate(R.layout.store_jinbi_detail_fragment, null);

		dataGetor = new DataLoader();
		dataGetor.setOnNetworkCommunicationListener(networkListener);

		// Created before initView on purpose, since initView hands this field to the list.
		adapter = new OrderListAdapter(getActivity(), listData);

		initView();

		// The loader's listener and the adapter are both in place before this first refresh.
		refreshableListView.startAutoRefresh();
		return fragment_view;
	}

	@Override
	public void onResume()
	{
		// On first display this follows onCreateView, so the refresh is started there and again
		// here.
		super.onResume();

		refreshableListView.startAutoRefresh();
	}

}
