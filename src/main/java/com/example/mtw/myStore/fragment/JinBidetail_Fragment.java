package com.example.mtw.myStore.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.mtw.R;
import com.example.mtw.adapter.GoldRecordAdapter2;
import com.example.mtw.bean.GoldRecord;
import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.myStore.account.DataLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the store's gold coin details: the records of the last "day" days, paged through
 * DataLoader from GetStoreGolPageList. Nothing loads until the page is first shown.
 */
public class JinBidetail_Fragment extends Fragment {
    /** True once the page has been shown and its first load started. */
    public boolean isShowed = false;
    int day;
    RefreshableListView listView;
    DataLoader mDataGetor;
    final List<GoldRecord> listData = new ArrayList<>();
    GoldRecordAdapter2 adapter;

    public static JinBidetail_Fragment newInstance(int day) {
        JinBidetail_Fragment fragment = new JinBidetail_Fragment();
        Bundle args = new Bundle();
        args.putInt("day", day);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        day = getArguments().getInt("day");
        View view = inflater.inflate(R.layout.store_jinbi_detail_fragment, container, false);
        listView = (RefreshableListView) view.findViewById(R.id.lv_jinbi_detail);
        adapter = new GoldRecordAdapter2(getActivity(), listData);
        listView.setAdapter(adapter);
        mDataGetor = new DataLoader();
        mDataGetor.setOnNetworkCommunicationListener(new JinBiDetailDataCallback(this));
        listView.setOnDataCallListener(new JinBiDetailRefreshListener(this));
        // The page may have been asked to show before its view existed.
        if (isShowed) {
            listView.startAutoRefresh();
        }
        return view;
    }

    /** Starts the first load of this page. */
    public void onFirstShow() {
        isShowed = true;
        if (listView != null) {
            listView.startAutoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDataGetor != null) {
            mDataGetor.cancelRequest();
        }
    }
}
