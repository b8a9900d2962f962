/*
 * Shows a screen with a titled bar and a two-page ViewPager that HotRobPagerAdapter fills. Page 0
 * is a Hotrob_Leibie_Fragment and page 1 a HotRob_Yugao_Fragment. Taps on the two header layouts
 * move the pager to page 0 or 1, and the back icon finishes the activity.
 */
package com.example.mtw.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mtw.R;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 多人热抢: a two-page pager, the hot-rob categories (Hotrob_Leibie_Fragment) and the upcoming
 * deals (HotRob_Yugao_Fragment). The two headers switch pages and follow the pager.
 */
public class HotRob_Activity extends AutoLayoutActivity implements View.OnClickListener {

	private ViewPager hotrob_ViewPager;
	LinearLayout ll_hotrob_leibie, ll_hotrob_yugao;

	private List<Fragment> list_fragment;
	private HotRobPagerAdapter hotRob_adapter;

	@Override
	public void onClick(View v) {
		// Any other id does nothing.
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.ll_hotrob_leibie:
			hotrob_ViewPager.setCurrentItem(0);
			break;
		case R.id.ll_hotrob_yugao:
			hotrob_ViewPager.setCurrentItem(1);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotrob_activity);
		getSupportActionBar().hide();

		initView();

		// This must follow initView, because hotrob_ViewPager stays null until initView looks it
		// up.
		hotrob_ViewPager.setOnPageChangeListener(new HotRobPageChangeListener(this));
	}

	private void initView() {
		((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this);
		((ImageView) findViewById(R.id.iv_close)).setVisibility(View.INVISIBLE);
		((TextView) findViewById(R.id.tv_title)).setText("多人热抢");
		ll_hotrob_leibie = (LinearLayout) findViewById(R.id.ll_hotrob_leibie);
		ll_hotrob_leibie.setOnClickListener(this);
		ll_hotrob_yugao = (LinearLayout) findViewById(R.id.ll_hotrob_yugao);
		ll_hotrob_yugao.setOnClickListener(this);

		hotrob_ViewPager = (ViewPager) findViewById(R.id.hotrob_ViewPager);
		// List order is page order, so index 0 must stay the page for ll_hotrob_leibie and index 1
		// the page for ll_hotrob_yugao, as onClick assumes.
		list_fragment = new ArrayList<Fragment>();
		list_fragment.add(new Hotrob_Leibie_Fragment());
		list_fragment.add(new HotRob_Yugao_Fragment());

		hotRob_adapter = new HotRobPagerAdapter(getSupportFragmentManager(), list_fragment);

		hotrob_ViewPager.setAdapter(hotRob_adapter);
	}
}
