/*
 * DataLoader fetches the downline pages and reports to XiaXianDataCallback, while
 * RefreshableListView asks for data through XiaXianLoadMoreListener; the first load begins with
 * startAutoRefresh in onCreate. The search button hands the typed phone text, testData, ListData
 * and the adapter to SubordinateAdapter.toSearch. Other classes reach the token map and the dialog
 * list through getMap and getDialogs. onDestroy dismisses those dialogs and then cancels the
 * loader's request.
 */
package com.example.mtw.activity.person;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.adapter.SubordinateAdapter;
import com.example.mtw.common.UserUtil;
import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.myStore.account.DataLoader;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The member's downlines (下线统计): a paged list searchable by phone number. Tapping a downline
 * opens a dialog with that member's own downlines (see SubordinateAdapter); the open dialogs are
 * kept here.
 */
public class XiaXianList_Activity extends AutoLayoutActivity implements View.OnClickListener {
    RefreshableListView mListView;
    EditText et_phone;
    /** Every downline fetched so far, and the ones matching the search that the list shows. */
    List testData = new ArrayList();
    /**
     * The adapter is built on this list.
     */
    List ListData = new ArrayList();
    SubordinateAdapter xiaXian_Adapter;
    DataLoader mDataGetor;
    /** The member's token parameters, sent with every page. */
    Map map = new HashMap();
    private List<Dialog> dialogs = new ArrayList<Dialog>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.xiaxian_list_layout);
        ((TextView) findViewById(R.id.title)).setText("下线统计");
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        et_phone = (EditText) findViewById(R.id.et_phone);

        // The map is filled before the list starts its automatic refresh, so it already holds the
        // token when the first page is asked for.
        map.put("token", UserUtil.getToken(this));
        // tokenType is stored as the Integer 1, not as a string.
        map.put("tokenType", 1);

        mDataGetor = new DataLoader();
        // The loader's listener is set before the list starts refreshing.
        mDataGetor.setOnNetworkCommunicationListener(new XiaXianDataCallback(this));
        mListView = (RefreshableListView) findViewById(R.id.my_listview);
        xiaXian_Adapter = new SubordinateAdapter(this, ListData);
        mListView.setAdapter(xiaXian_Adapter);
        mListView.setOnDataCallListener(new XiaXianLoadMoreListener(this));
        mListView.startAutoRefresh();
    }

    public List<Dialog> getDialogs() {
        return dialogs;
    }

    public Map getMap() {
        return map;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_search:
                // The phone text is passed as typed, without trimming.
                xiaXian_Adapter.toSearch(et_phone.getText().toString(), testData, ListData, xiaXian_Adapter);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Only dialogs that are still showing are dismissed. The list is then cleared, so it holds
        // no references to them once the activity is gone.
        for (Dialog dialog : dialogs) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        dialogs.clear();
        super.onDestroy();
        mDataGetor.cancelRequest();
    }
}
