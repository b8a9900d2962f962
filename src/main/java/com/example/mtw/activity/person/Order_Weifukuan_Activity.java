/*
 * Lists the member's unpaid orders. onCreate puts an OrderAdapter over listData, sets ll_empty as
 * the list's empty view and calls downData once. Only page 1 is requested and no scroll listener
 * is set, so later pages are never loaded here.
 */
package com.example.mtw.activity.person;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.ab;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.OrderAdapter;
import com.example.mtw.bean.ShippingOrder;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.UserUtil;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's unpaid orders (待付款): one page of MemberOrderList.aspx with order type 1, shown
 * by OrderAdapter, whose button pays an order.
 */
public class Order_Weifukuan_Activity extends AutoLayoutActivity implements View.OnClickListener {
    /** The order type asked for: unpaid. */
    private static final int ORDER_TYPE = 1;
    /**
     * Package-private for OrderWeifukuanResponseListener. The adapter holds this same list, so it
     * must be changed in place, not replaced.
     */
    List<ShippingOrder> listData = new ArrayList<ShippingOrder>();
    OrderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.order_list_activity);
        ((TextView) findViewById(R.id.tv_title)).setText("待付款");
        // INVISIBLE hides the close icon but keeps its space in the shared layout.
        findViewById(R.id.iv_close).setVisibility(View.INVISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        ListView lv_order = (ListView) findViewById(R.id.lv_order);
        lv_order.setEmptyView(findViewById(R.id.ll_empty));
        adapter = new OrderAdapter(this, listData);
        lv_order.setAdapter(adapter);
        downData();
    }

    private void downData() {
        // The token, type 1 and page 1 fill the format in that order.
        String url = String.format(ServerUrls.GetOrderList_Url, UserUtil.getToken(this), ORDER_TYPE, 1);
        MyApplication.getmQueue().add(new ab(url, new OrderWeifukuanResponseListener(this), new NetworkErrorListener(this)));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
