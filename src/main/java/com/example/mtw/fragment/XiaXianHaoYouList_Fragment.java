/*
 * Connects a RefreshableListView to a DataLoader through two listeners given this fragment:
 * XiaXianHaoYouRefreshListener handles the list's data calls, XiaXianHaoYouListListener handles
 * the loader's replies. testData is the list the adapter shows. The loader is made per view and
 * its request is cancelled when the view goes.
 */
package com.example.mtw.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.mtw.R;
import com.example.mtw.adapter.FriendListAdapter;
import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.myStore.account.DataLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's friends (all downlines, at any level), as a paged pull-to-refresh list of name and
 * joining time.
 */
public class XiaXianHaoYouList_Fragment extends Fragment {
    RefreshableListView mListView;
    /**
     * The adapter holds this same list, so rows change when this list changes and the adapter is
     * notified.
     */
    List testData = new ArrayList();
    FriendListAdapter xiaXian_HaoyouAdapter;
    DataLoader mDataGetor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xiaxian_list_fragment, null);
        // A new loader for each view, which onDestroyView cancels.
        mDataGetor = new DataLoader();
        mDataGetor.setOnNetworkCommunicationListener(new XiaXianHaoYouListListener(this));
        mListView = (RefreshableListView) view.findViewById(R.id.my_listview);
        xiaXian_HaoyouAdapter = new FriendListAdapter(getActivity(), testData);
        mListView.setAdapter(xiaXian_HaoyouAdapter);
        mListView.setOnDataCallListener(new XiaXianHaoYouRefreshListener(this));
        // Called before the view is returned, so loading starts without a pull.
        mListView.startAutoRefresh();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the loader made in onCreateView for this view.
        mDataGetor.cancelRequest();
    }
}
