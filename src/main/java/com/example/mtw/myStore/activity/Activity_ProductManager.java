/*
 * Shows the store's products in a grid that fills a page at a time. onCreate wires the grid and
 * requests page 1. The scroll listener decides when more is wanted, and the response listener
 * appends each page to data, the list the adapter draws. downData always sends whatever page
 * currentPage holds, so the next page is reached by moving currentPage before calling it.
 * currentPage and the flags below are the state these classes share. Tapping add or a product
 * opens the same editor, without or with the product id.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.adapter.StoreProductAdapter;
import com.example.mtw.myStore.bean.ProductListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The store's own products (产品管理) in a grid, a page at a time as the grid scrolls to its end
 * (ProductScrollListener); ProductListResponseListener adds each page. tv_add opens
 * Activity_Chanpin_Add to add a product; a tapped product opens it with "id" to edit that one.
 */
public class Activity_ProductManager extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    GridView gv_productList;
    TextView tv_empty_hint;
    ProductListResponse bean;
    /**
     * The list the adapter draws; pages are appended to it, and onItemClick reads the tapped
     * product from it by grid position.
     */
    List<ProductListResponse.Product> data = new ArrayList<>();
    StoreProductAdapter adapter;
    /**
     * The page the next downData call asks for; it starts at 1 so that onCreate loads the first
     * page.
     */
    int currentPage = 1;
    /**
     * Flags for the scroll and response listeners; nothing in this class reads or changes them
     * after they are set here.
     */
    boolean isLoading = false, isCanLoadMore = true, isCanLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_product_manager);
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("产品管理");
        gv_productList = (GridView) findViewById(R.id.gv_productList);
        tv_empty_hint = (TextView) findViewById(R.id.tv_empty_hint);
        adapter = new StoreProductAdapter(this, data);
        gv_productList.setAdapter(adapter);
        gv_productList.setOnScrollListener(new ProductScrollListener(this));
        gv_productList.setOnItemClickListener(this);
        findViewById(R.id.tv_add).setOnClickListener(this);
        // The first page is requested once here and not in onResume, so returning from the editor
        // does not reload the grid.
        downData();
    }

    /** Requests page currentPage of the store's products. */
    final void downData() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        map.put("tokenType", 2);
        // pageIndex is read from currentPage when the call is made, so currentPage must already
        // point at the wanted page.
        map.put("pageIndex", currentPage);
        MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ApiUrls.StoreProductList, new JSONObject(map),
                new ProductListResponseListener(this), new NetworkErrorListener(this)));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.tv_add) {
            // No id extra is added, unlike a tapped product, so the editor opens for a new
            // product.
            startActivity(new Intent(this, Activity_Chanpin_Add.class));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The product is taken from data at the tapped position, the same list the adapter shows,
        // so the id sent matches the cell that was tapped.
        startActivity(new Intent(this, Activity_Chanpin_Add.class).putExtra("id", data.get(position).getId()));
    }
}
