/*
 * Shows the member's red packets page by page. pageIndex is shared with HongbaoRefreshListener,
 * which sets it to 1 on pull-down or adds 1 at the list end and then calls downData. Each request
 * carries the page it asked for, so HongbaoResponseListener knows whether to replace or append
 * rows in data.
 */
package com.example.mtw.activity.person;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.ab;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.RedPacketAdapter;
import com.example.mtw.bean.RedPacket;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.UserUtil;
import com.example.mtw.customview.RefreshableListView;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's red packets (红包): a pull-to-refresh list of RedPacketAdapter rows, loading the
 * next page at the end of the list until a page comes back empty.
 */
public class Hongbao_Activity extends AutoLayoutActivity implements View.OnClickListener {
    RefreshableListView lv_hongbao;
    List<RedPacket> data = new ArrayList<RedPacket>();
    RedPacketAdapter adapter;
    /**
     * Changed only by HongbaoRefreshListener.
     */
    int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.hongbao_activity);
        ((TextView) findViewById(R.id.title)).setText("红包");
        findViewById(R.id.back).setOnClickListener(this);
        lv_hongbao = (RefreshableListView) findViewById(R.id.lv_hongbao);
        adapter = new RedPacketAdapter(this, data);
        lv_hongbao.setAdapter(adapter);
        lv_hongbao.setOnDataCallListener(new HongbaoRefreshListener(this));
        // onCreate never calls downData itself; requests come through HongbaoRefreshListener.
        lv_hongbao.startAutoRefresh();
    }

    /** Asks for page pageIndex of the member's red packets. */
    void downData() {
        String url = String.format(ServerUrls.Hongbao_Url, UserUtil.getToken(this), pageIndex);
        // pageIndex is read now and handed to the listener, so a later change to the field does
        // not alter how this reply is merged.
        MyApplication.getmQueue().add(new ab(url, new HongbaoResponseListener(this, pageIndex),
                new NetworkErrorListener(this)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
