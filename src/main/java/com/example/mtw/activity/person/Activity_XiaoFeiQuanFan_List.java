/*
 * Lists a store's spend-return products with selection and passes the checked ones to the order
 * screen. onCreate builds the views, reads storeId from the intent and posts it as JSON.
 * ReturnProductResponseListener handles the reply and CheckedChangeListener handles the select-all
 * box. The bottom bar's labels hold the shared state: setBottom writes the gold-coin total and
 * item count, and createOrder parses them back out of the same labels to fill the order intent.
 */
package com.example.mtw.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.Xiaofei_CreateOrder_Activity;
import com.example.mtw.adapter.SelectableProductAdapter;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Activity_XiaoFeiQuanFan_List extends AppCompatActivity implements View.OnClickListener {
    private ListView listView;
    List listData = new ArrayList();
    SelectableProductAdapter adapter;
    private CheckBox checkBox;
    private TextView tv_count;
    private TextView tv_jiesuan;
    private String storeId = "";
    private TextView tv_jinbi;

    private void createOrder() {
        // Recovers the count by stripping the suffix written by setBottom, e.g. setBottom(120, 3)
        // leaves "3件商品", which parses to 3.
        int count = Integer.parseInt(tv_count.getText().toString().replace("件商品", ""));
        if (count == 0) {
            ToastUtil.showToast("请先选择产品");
        } else {
            // The gold total is parsed the same way, e.g. "120金币" gives 120.
            int jinbi = Integer.parseInt(tv_jinbi.getText().toString().replace("金币", ""));
            Intent intent = new Intent(this, Xiaofei_CreateOrder_Activity.class);
            intent.putExtra("storeId", storeId);
            intent.putExtra("order_count", count);
            // The cash amount is fixed at 0.0; the only amount taken from the screen is the
            // gold-coin total.
            intent.putExtra("order_Cash", 0.0);
            intent.putExtra("order_Jinbi", jinbi);
            // The cast lets the checked items travel in the intent; it fails at run time with
            // ClassCastException if the returned list is not Serializable.
            intent.putExtra("data", (Serializable) adapter.getCheckData());
            startActivity(intent);
        }
    }

    private void downData() {
        // The body is a single field, storeId, which onCreate has already set from the intent
        // before this runs.
        Map<String, Object> json = new HashMap<>();
        json.put("storeId", storeId);
        JSONObject object = new JSONObject(json);
        // 1 = POST
        JsonObjectRequest request = new JsonObjectRequest(
                1,
                ServerUrls.StoreSpendReturnProduct_GetStoreSpendReturnProductByStoreIdList,
                object,
                new ReturnProductResponseListener(this),
                new NetworkErrorListener(this));

        MyApplication.getmQueue().add(request);
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("消费全返商品");

        tv_jiesuan = (TextView) findViewById(R.id.tv_jiesuan);
        tv_jiesuan.setOnClickListener(this);

        listView = (ListView) findViewById(R.id.my_listview);
        adapter = new SelectableProductAdapter(this, listData);
        listView.setAdapter(adapter);

        tv_jinbi = (TextView) findViewById(R.id.tv_jinbi);
        tv_count = (TextView) findViewById(R.id.tv_count);
        checkBox = (CheckBox) findViewById(R.id.my_checkbox);
        checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_jiesuan:
                createOrder();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.xiaofeiquanfan_list_layout);
        initView();
        Intent intent = getIntent();
        // Must be read before downData, which sends it, and createOrder later forwards the same
        // value.
        storeId = intent.getStringExtra("storeId");
        downData();
    }

    public void setBottom(int jinbi, int count) {
        // Called from outside this class to refresh the bottom bar, e.g. setBottom(120, 3) shows
        // "120金币" and "3件商品".
        tv_jinbi.setText(String.valueOf(jinbi + "金币"));
        tv_count.setText(String.valueOf(count + "件商品"));
        // A count of 0 disables checkout, which matches the zero check in createOrder.
        tv_jiesuan.setEnabled( count != 0);
    }
}
