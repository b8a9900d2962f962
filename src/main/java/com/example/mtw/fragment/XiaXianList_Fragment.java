/*
 * Shows the member's downline stores through a RefreshableListView and a DataLoader.
 * XiaXianListCallback takes the list's data calls and XiaXianListListener takes the loader's
 * replies; both are given this fragment. testData is shared with StoreContactAdapter. The request
 * is cancelled when the view is destroyed.
 */
package com.example.mtw.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.mtw.R;
import com.example.mtw.adapter.StoreContactAdapter;
import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.myStore.account.DataLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The stores among the member's downlines, as a paged pull-to-refresh list of mobile and store
 * name.
 */
public class XiaXianList_Fragment extends Fragment {
    RefreshableListView mListView;
    /**
     * The adapter is built over this same list, so rows reflect its contents once the adapter is
     * notified.
     */
    List testData = new ArrayList();
    StoreContactAdapter xiaXian_Adapter;
    DataLoader mDataGetor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xiaxian_list_fragment, null);
        // Made fresh for each view; onDestroyView cancels its request.
        mDataGetor = new DataLoader();
        mDataGetor.setOnNetworkCommunicationListener(new XiaXianListListener(this));
        mListView = (RefreshableListView) view.findViewById(R.id.my_listview);
        xiaXian_Adapter = new StoreContactAdapter(getActivity(), testData);
        mListView.setAdapter(xiaXian_Adapter);
        mListView.setOnDataCallListener(new XiaXianListCallback(this));
        // Runs before the view is returned, so the first load needs no pull.
        mListView.startAutoRefresh();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the request of the loader made for this view.
        mDataGetor.cancelRequest();
    }
}
