/*
 * Shows the user's orders as three swipeable pages in a ViewPager, each page a separate fragment.
 * The header rows jump to pages 0, 1 and 2, and OrderTabPageListener follows page changes once
 * initView has built the pager.
 */
package com.example.mtw.activity.person;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.adapter.OrderPagerAdapter;
import com.example.mtw.fragment.Order_Normal_Fragment;
import com.example.mtw.fragment.Order_Yushou_Fragment;
import com.example.mtw.fragment.Order_ZhongChou_Fragment;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

public class Order_Activity extends AutoLayoutActivity implements View.OnClickListener {

	private ViewPager order_ViewPager;
	LinearLayout ll_order_normal, ll_order_presell, ll_order_zhongchou;

	private List<Fragment> list_fragment;
	private OrderPagerAdapter hotRob_adapter;

	@Override
	public void onClick(View v) {
		// Row order matches the fragment order in list_fragment.
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.ll_order_normal:
			order_ViewPager.setCurrentItem(0);
			break;
		case R.id.ll_order_presell:
			order_ViewPager.setCurrentItem(1);
			break;
		case R.id.ll_order_zhongchou:
			order_ViewPager.setCurrentItem(2);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_activity);
		getSupportActionBar().hide();

		initView();

		// Attached after initView because order_ViewPager is only assigned there.
		order_ViewPager.setOnPageChangeListener(new OrderTabPageListener(this));

	}

	private void initView() {
		((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this);
		((ImageView) findViewById(R.id.iv_close)).setVisibility(View.INVISIBLE);
		((TextView) findViewById(R.id.tv_title)).setText("我的订单");
		ll_order_normal = (LinearLayout) findViewById(R.id.ll_order_normal);
		ll_order_normal.setOnClickListener(this);
		ll_order_presell = (LinearLayout) findViewById(R.id.ll_order_presell);
		ll_order_presell.setOnClickListener(this);
		ll_order_zhongchou = (LinearLayout) findViewById(R.id.ll_order_zhongchou);
		ll_order_zhongchou.setOnClickListener(this);
		
		order_ViewPager = (ViewPager) findViewById(R.id.order_ViewPager);
		// The adapter uses this list order, so index 0 is the first row, and so on.
		list_fragment = new ArrayList<Fragment>();
		list_fragment.add(new Order_Normal_Fragment());
		list_fragment.add(new Order_Yushou_Fragment());
		list_fragment.add(new Order_ZhongChou_Fragment());

		hotRob_adapter = new OrderPagerAdapter(getSupportFragmentManager(), list_fragment);

		// With three pages, a limit of 2 keeps every page alive whichever one is current.
		order_ViewPager.setOffscreenPageLimit(2); // 预加载页面数量
		order_ViewPager.setAdapter(hotRob_adapter);

	}


}
