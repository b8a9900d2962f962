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
 * The member's paid orders waiting to be received (待收货): MemberOrderList.aspx with order type
 * 2, page by page as the list is scrolled to its end (OrderListScrollListener); OrderAdapter's
 * button confirms receipt and the courier number opens the track.
 */
public class Order_Weishouhuo_Activity extends AutoLayoutActivity implements View.OnClickListener {
    /** The order type asked for: to be received. */
    final int orderType = 2;
    int currentPage = 1;
    /** The list has reached its end and may load the next page. */
    boolean isCanLoading;
    /** A page request is pending. */
    boolean isLoading;
    List<ShippingOrder> listData = new ArrayList<ShippingOrder>();
    OrderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.order_list_activity);
        ((TextView) findViewById(R.id.tv_title)).setText("待收货");
        findViewById(R.id.iv_close).setVisibility(View.INVISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        ListView lv_order = (ListView) findViewById(R.id.lv_order);
        lv_order.setEmptyView(findViewById(R.id.ll_empty));
        adapter = new OrderAdapter(this, listData);
        lv_order.setAdapter(adapter);
        lv_order.setOnScrollListener(new OrderListScrollListener(this));
        downData(orderType);
    }

    /** Asks for page currentPage of the orders of the given type. */
    void downData(int type) {
        String url = String.format(ServerUrls.GetOrderList_Url, UserUtil.getToken(this), type, currentPage);
        MyApplication.getmQueue().add(new ab(url, new OrderWeishouhuoResponseListener(this), new NetworkErrorListener(this)));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
