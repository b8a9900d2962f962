/*
 * Lists the store's brand activities. onCreate binds BrandActivityAdapter to listData. Every
 * onResume posts the store token to the brand-activity list address: PinpaiHuodongListCallback
 * handles the answer and NetworkErrorListener handles a failure. Because the request is sent in
 * onResume and not in onCreate, coming back from a screen opened by a row reloads the list.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.adapter.BrandActivityAdapter;
import com.example.mtw.myStore.bean.StoreBrandActivityById_Bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The brand activities open to the store (品牌活动): the supplier's set-ups it can launch and the
 * activities it has launched (StoreBrandActivity/GetList, read again each time the screen comes
 * back). BrandActivityAdapter's rows open the launch screen, the detail or the orders.
 */
public class Activity_PinpaiHuodong_List extends AppCompatActivity implements View.OnClickListener {
    /**
     * Final, so this one list is what the adapter holds for the screen's whole life; new rows
     * reach the adapter only by filling this same instance.
     */
    final List<StoreBrandActivityById_Bean> listData = new ArrayList<>();
    BrandActivityAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        // Reuses the group-buy order layout; only its title, back button and my_listview are used
        // here.
        setContentView(R.layout.store_tuangouzhongchou_order_layout);
        ((TextView) findViewById(R.id.title)).setText("品牌活动");
        findViewById(R.id.back).setOnClickListener(this);
        adapter = new BrandActivityAdapter(this, listData);
        ((ListView) findViewById(R.id.my_listview)).setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        // tokenType 2 goes with the UserAccount token on the store requests in these screens,
        // while Activity_Registered sends 1 with the token from UserUtil.
        map.put("tokenType", 2);
        // The adapter is set in onCreate, which runs before onResume, so it is already in place
        // when the answer arrives.
        MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ApiUrls.StoreBrandActivityList,
                new JSONObject(map), new PinpaiHuodongListCallback(this), new NetworkErrorListener(this)));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
