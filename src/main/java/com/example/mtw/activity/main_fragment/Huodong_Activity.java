/*
 * Shows the theme-activity screen, a grid of product summaries loaded from the server. onCreate
 * sets the layout, hides the action bar, builds the views and then starts the download.
 * ExchangeListResponseListener later writes into the package-visible data list and adapter, so
 * initView must run before any reply can be handled. Network failures go to NetworkErrorListener,
 * which is given this activity.
 */
package com.example.mtw.activity.main_fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.ab;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.SumExchangeAdapter2;
import com.example.mtw.bean.ProductSummary;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.customview.SelfGridView;
import com.example.mtw.fragment.SumExchangeItemListener;

import java.util.ArrayList;
import java.util.List;

public class Huodong_Activity extends AppCompatActivity implements View.OnClickListener {
    private SelfGridView gv_huodong;
    /**
     * Package-visible so the response listener can call notifyDataSetChanged after adding items.
     */
    SumExchangeAdapter2 adapter;
    /**
     * Shared with the adapter built in initView and appended to by the response listener; the list
     * object itself is never replaced, so the adapter keeps seeing new items.
     */
    List<ProductSummary> data = new ArrayList<>();

    private void downData() {

        ab request = new ab(
                ServerUrls.Sum_Exchange_Url,
                new ExchangeListResponseListener(this),
                new NetworkErrorListener(this));

        // The request goes on the application-wide queue from MyApplication.getmQueue, and the
        // reply comes back through the two listeners passed above.
        MyApplication.getmQueue().add(request);
    }

    private void initView() {
        gv_huodong = (SelfGridView) findViewById(R.id.gv_huodong);
        adapter = new SumExchangeAdapter2(this, data);
        // Taps on grid items are handled by SumExchangeItemListener, which is given this activity.
        adapter.setOnSumExchangeItemClickListener(new SumExchangeItemListener(this));
        gv_huodong.setAdapter(adapter);
        findViewById(R.id.iv_back).setOnClickListener(this);
        //顶部关闭按钮隐藏
        findViewById(R.id.iv_close).setVisibility(View.INVISIBLE);
        ((TextView) findViewById(R.id.tv_title)).setText("主题活动");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.huodong_activity);
        getSupportActionBar().hide();
        initView();
        downData();
    }
}
