/*
 * Shows a list of orders that loads through a DataLoader and refreshes when created and on each
 * resume. onCreateView sets OrderNormalDataListener on the loader before initView wires the list,
 * adapter, refresh listener and empty page. It then starts an automatic refresh.
 */
package com.example.mtw.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.mtw.R;
import com.example.mtw.adapter.OrderAdapter;
import com.example.mtw.bean.ShippingOrderResponse;
import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.myStore.account.DataLoader;
import com.example.mtw.myStore.account.NetCommunicateListener;

import java.util.ArrayList;
import java.util.List;

public class Order_Normal_Fragment extends Fragment
{

	DataLoader mDataGetor;
	int		   currentPage = 1;

	/**
	 * Raw list given to OrderAdapter in initView; the loader and refresh listeners get this
	 * fragment and can reach it.
	 */
	List data = new ArrayList();
	ShippingOrderResponse OrderBean = new ShippingOrderResponse();
	OrderAdapter adapter;
	RefreshableListView lv_order;

	private NetCommunicateListener networkListener = new OrderNormalDataListener(this);
    /**
     * Builds the adapter over data here, so it must run before any refresh is started.
     */
    private void initView(View view)
	{
		lv_order = ((RefreshableListView) view.findViewById(R.id.lv_jinbi_detail));

		adapter = new OrderAdapter(getActivity(), data);

		lv_order.setAdapter(adapter);

		lv_order.setOnDataCallListener(new OrderNormalRefreshListener(this));

		// Layout shown by the list when it has no orders.
		lv_order.addEmptyPager(R.layout.order_empty_view);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Unlike Main_Fragment, a new view is inflated on every call.
		View view = inflater.inflate(R.layout.store_jinbi_detail_fragment, null);

		mDataGetor = new DataLoader();
		// The loader's listener is set before the first refresh starts.
		mDataGetor.setOnNetworkCommunicationListener(networkListener);

		initView(view);

		lv_order.startAutoRefresh();
		return view;
	}

	@Override
	public void onResume()
	{
		// onResume also runs after onCreateView on first display, so at that point
		// startAutoRefresh is called twice.
		super.onResume();

		lv_order.startAutoRefresh();
	}

}
