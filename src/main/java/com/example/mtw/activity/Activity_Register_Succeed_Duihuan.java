/*
 * Shows a grid of full-exchange products, fetched page by page through Volley, and starts an order
 * for one when it is picked. onCreate builds the grid and adapter, queues the first page, then
 * installs a scroll listener. The paging flags and the data list are package-private, so
 * same-package helpers built with this activity (the scroll, item and response listeners) can
 * reach them. goumai hands a one-item order to CreateOrder_Activity through intent extras that
 * activity reads back by the same keys.
 */
package com.example.mtw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.Request;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.SumExchangeItemClickListener;
import com.example.mtw.bean.Gouwuche_Bean;
import com.example.mtw.bean.ProductSummary;
import com.example.mtw.bean.Search_Option;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Activity_Register_Succeed_Duihuan extends AppCompatActivity implements View.OnClickListener{
	private GridView gv_duihuan;
	/**
	 * Paging state: currentPage starts at 1, and downData sets isCanLoadMore back to true whenever
	 * it is asked for page 1.
	 */
	int currentPage=1;
	boolean isCanLoadMore=false;
	boolean isLoading=false;
	boolean isCanLoading=true;
	com.example.mtw.adapter.SumExchangeAdapter adapter;
	Search_Option options=new Search_Option();
	List<ProductSummary> data=new ArrayList<ProductSummary>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.activity_register_succeed_duihuan);
		initView();
		options.setType(1);
		// Loads the first page of products costing 0 to 100 coins (sent as beginJinbi/endJinbi).
		// Page 1 also switches load-more back on.
		downData("0","100",1);
		gv_duihuan.setOnScrollListener(new LoadMoreScrollListener(this));
	}
	private void initView() {
		TextView tv_title = (TextView) findViewById(R.id.title);
		tv_title.setText("全额兑");
		findViewById(R.id.back).setOnClickListener(this);
		gv_duihuan= (GridView) findViewById(R.id.gv_duihuan);
		adapter=new com.example.mtw.adapter.SumExchangeAdapter(this, data);
		gv_duihuan.setAdapter(adapter);
		adapter.setOnSumExchangeItemClickListener(onSumExchangeItemClickListener);
	}
/*
    * 全额兑点击获取实例
    * */
	private final SumExchangeItemClickListener onSumExchangeItemClickListener = new DuihuanItemListener(this);
	void goumai(ProductSummary productSummary) {
		Intent intent =new Intent(Activity_Register_Succeed_Duihuan.this,CreateOrder_Activity.class);
		intent.putExtra("order_count", 1);
		// When jinbi_dikou parses to non-zero, the order is cash plus that many coins: xianjin
		// "9.90" with jinbi_dikou "30" gives order_Cash 9.9 and order_Jinbi 30. When it is 0, the
		// cash part is 0 and the full jinbi value is charged.
		int jinbi_dikou= StringUtil.StringToInt(productSummary.getJinbi_dikou());
		if (jinbi_dikou!=0) {
			intent.putExtra("order_Cash", Double.parseDouble(productSummary.getXianjin()));
			intent.putExtra("order_Jinbi", jinbi_dikou);
		} else {
			intent.putExtra("order_Cash", 0);
			intent.putExtra("order_Jinbi", StringUtil.StringToInt(productSummary.getJinbi()));
		}
		// The product is wrapped as a single cart entry with count "1", matching order_count 1. No
		// storeId extra is put, so CreateOrder_Activity reads it as null.
		Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity bean=new Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity();
		bean.setCount("1");
		bean.setID(productSummary.getId());
		bean.setImg(productSummary.getImgUrl());
		bean.setJinbi(productSummary.getJinbi());
		bean.setName(productSummary.getTitle());
		List<Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity> data=new ArrayList<Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity>();
		data.add(bean);
		intent.putExtra("data", (Serializable) data);
		startActivity(intent);
	}

	/**
	 * The request carries this activity, the page number and both string arguments, and goes on
	 * the queue from MyApplication.getmQueue(). Responses go to ListResponseHandler and failures
	 * to RegisterErrorListener3.
	 */
	void downData(String startIndex,String pageSize,int pageIndex) {
		if(pageIndex==1){
			isCanLoadMore = true;
		}
		DuihuanPageRequest duihuanPageRequest=new DuihuanPageRequest(this,Request.Method.POST, ServerUrls.Search_Result_Url,new ListResponseHandler(this),
				new RegisterErrorListener3(
						this), pageIndex, startIndex,pageSize);
		MyApplication.getmQueue().add(duihuanPageRequest);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.back:
				finish();
				break;


		}
	}

}
