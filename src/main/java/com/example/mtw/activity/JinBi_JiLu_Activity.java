/*
 * Wires the coin-record screen in onCreate. GoldRecordAdapter2 shows date, PeriodSelectListener
 * takes the spinner's choice, JinBiPagingCallback takes the list's refresh and load-more calls,
 * and JinBiLoadCallback takes what DataLoader reports. Each of these receives this activity, which
 * holds the shared list, the adapter, the loader and the day count.
 */
package com.example.mtw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.adapter.GoldRecordAdapter2;
import com.example.mtw.bean.GoldRecord;
import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.myStore.account.DataLoader;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's gold coins: the current count and the records of the chosen period (7 to 365
 * days), paged through DataLoader from GetStoreGolPageList.
 */
public class JinBi_JiLu_Activity extends AutoLayoutActivity implements View.OnClickListener {

    TextView tv_jinbi;
    RefreshableListView my_listview;
    List<GoldRecord> date = new ArrayList<GoldRecord>();
    GoldRecordAdapter2 adapter;
    DataLoader dataGetor;
    /** The period in days sent as "day". */
    int type = 7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.jinbi_jilu_activity);
        ((TextView) findViewById(R.id.title)).setText("金币记录");
        findViewById(R.id.back).setOnClickListener(this);
        tv_jinbi = (TextView) findViewById(R.id.tv_jinbi);
        ((Spinner) findViewById(R.id.sp_period)).setOnItemSelectedListener(new PeriodSelectListener(this));
        my_listview = (RefreshableListView) findViewById(R.id.my_listview);
        adapter = new GoldRecordAdapter2(this, date);
        my_listview.setAdapter(adapter);
        dataGetor = new DataLoader();
        // The loader's callback and the list's callback are both set before startAutoRefresh,
        // which starts the first load.
        dataGetor.setOnNetworkCommunicationListener(new JinBiLoadCallback(this));
        my_listview.setOnDataCallListener(new JinBiPagingCallback(this));
        my_listview.startAutoRefresh();
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, and it closes the screen.
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
