/*
 * Lists the products in the store's exchange list and lets the user remove checked ones. onCreate
 * builds the views and an adapter over listData, then getData fills listData from the server.
 * remove sends the checked ids and, on success, drops the matching rows locally. The add view
 * simply finishes, and the title icon opens the QR code screen.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.bean.ProductCategoryBean;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.adapter.XiaoFeiProductAdapter;
import com.example.mtw.myStore.account.UserAccount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XiaoFeiProductList_Activity extends AppCompatActivity implements
		View.OnClickListener{
	private ListView listView;
	XiaoFeiProductAdapter xiaoFeiProductAdapter;
	/**
	 * Shared with the adapter, so rows are changed here and then the adapter is notified.
	 */
	List listData = new ArrayList();
	/**
	 * Loads the whole list in one request and stores each item's ORNum as a string through
	 * setLeiXing; a non-zero code leaves the list as it is.
	 */
	final void getData() {
		Map<String, Object> map = new HashMap<>();
		map.put("tokenType",2);
		map.put("token", UserAccount.getInstance().getToken());
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiUrls.GetStoreSpendReturnProductList, new JSONObject(map),
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						try {
							if(response.getInt("code")==0){
								JSONArray array=response.getJSONArray("data");
								for (int i=0;i<array.length();i++){
									JSONObject jsonObject=array.getJSONObject(i);
									ProductCategoryBean productCategoryBean=JSON.parseObject(jsonObject.toString(),ProductCategoryBean.class);
									productCategoryBean.setLeiXing(Integer.toString(jsonObject.getInt("ORNum")));
									listData.add(productCategoryBean);
								}
								xiaoFeiProductAdapter.notifyDataSetChanged();
							}
						} catch (JSONException e) {
						}
					}
				}, new NetworkErrorListener(this));
		MyApplication.getmQueue().add(request);
	}
	private void initView(){
		findViewById(R.id.back).setOnClickListener(this);
		((TextView)findViewById(R.id.title)).setText("兑换产品列表");
		ImageView view=(ImageView)findViewById(R.id.title_more);
		view.setImageResource(R.mipmap.xiaofei_erweima_logo);
		view.setVisibility(View.VISIBLE);
		findViewById(R.id.share).setOnClickListener(this);
		listView = (ListView) findViewById(R.id.my_listview);
		xiaoFeiProductAdapter = new XiaoFeiProductAdapter(this, listData);
		listView.setAdapter(xiaoFeiProductAdapter);

		findViewById(R.id.tv_remove).setOnClickListener(this);
		findViewById(R.id.tv_add).setOnClickListener(this);
	}
	private void remove() {
		Map<String, Object> map = new HashMap<>();
		map.put("tokenType", 2);
		map.put("token", UserAccount.getInstance().getToken());
		final List checkList=xiaoFeiProductAdapter.getChecks();
		if(checkList.size()<1){
			ToastUtil.showToast("请选择要移除产品");
		}else {
			// Joins the checked ids with commas and cuts the trailing one, e.g. ids 12 and 7 give
			// "12,7"; the size check above guarantees there is a comma to cut.
			String checkStr = "";
			for (int i=0;i<checkList.size();i++){
				checkStr+=checkList.get(i)+",";
			}
			map.put("productIds", checkStr.substring(0,checkStr.length()-1));
			JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiUrls.StoreSpendReturnProduct_Remove,
					new JSONObject(map), new Response.Listener<JSONObject>() {
				@Override
				public void onResponse(JSONObject response) {
					try {
						ToastUtil.showToast(response.getString("message"));
						if (response.getInt("code") == 0) {
							for (int i=0;i<checkList.size();i++){
								// After each removal j restarts at 0, so rows that shift down are
								// still checked and every row with that id is removed.
								int j=0;
								while (j<listData.size()){
									if (((ProductCategoryBean)listData.get(j)).getId().equals(checkList.get(i))){
										listData.remove(j);
										j=0;
									}else{
										j++;
									}
								}
							}
							xiaoFeiProductAdapter.notifyDataSetChanged();
						}
					} catch (JSONException e1) {
					}
				}
			}, new NetworkErrorListener(this));
			MyApplication.getmQueue().add(request);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.back:
				finish();
				break;
			case R.id.share:
				Intent intent=new Intent(this, Activity_Xiaofei_QRCode.class);
				startActivity(intent);
				break;
			case R.id.tv_remove:
				remove();
				break;
			case R.id.tv_add:
				// Finishes this screen to return to the one that opened it.
				finish();
				break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.store_xiaofeiproduct_list_layout);
		// initView must run first, because getData's callback notifies the adapter that initView
		// creates.
		initView();
		getData();
	}
}
