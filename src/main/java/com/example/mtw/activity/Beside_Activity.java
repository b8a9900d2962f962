/*
 * Swaps three fragments in R.id.beside_content under one tab strip. The map fragment is made at
 * start; the list and follow fragments are made on their first tap and then kept in fields, so
 * later taps reuse the same instances. The field current holds the fragment on screen:
 * showFragment hides it, adds or shows the target and recolours the three tab labels.
 * setBeside_tv_location is how a fragment writes a place into the title.
 */
package com.example.mtw.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.fragment.Beside_List_Fragment;
import com.example.mtw.fragment.GuanzhuFragment;
import com.example.mtw.fragment.Weixing_Fragment;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * 周边: the stores near the user, on a map tab (Weixing_Fragment, which also locates the device)
 * and a list tab (Beside_List_Fragment), beside the stores the member follows (GuanzhuFragment).
 * The title shows where the device is.
 */
public class Beside_Activity extends AutoLayoutActivity implements View.OnClickListener {
	private TextView beside_tv_location;
	private TextView beside_tab_map, beside_tab_list, beside_tab_guanzhu;
	private Weixing_Fragment weixing_fragment;
	private Beside_List_Fragment list_fragment;
	private GuanzhuFragment guanzhu_fragment;
	/**
	 * Null until onCreate's first showFragment; compared by identity, so tapping the tab already
	 * on screen does nothing.
	 */
	private Fragment current;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.beside_activity);
		getSupportActionBar().hide();

		beside_tv_location = (TextView) findViewById(R.id.beside_tv_location);
		beside_tab_map = (TextView) findViewById(R.id.beside_tab_map);
		beside_tab_list = (TextView) findViewById(R.id.beside_tab_list);
		beside_tab_guanzhu = (TextView) findViewById(R.id.beside_tab_guanzhu);
		findViewById(R.id.beside_back).setOnClickListener(this);
		beside_tab_map.setOnClickListener(this);
		beside_tab_list.setOnClickListener(this);
		beside_tab_guanzhu.setOnClickListener(this);

		weixing_fragment = new Weixing_Fragment();
		// Runs while current is still null, so nothing is hidden and the map fragment is added.
		showFragment(weixing_fragment, beside_tab_map);
	}

	/**
	 * Shows the place the device is at, from BaiduLocationListener.
	 */
	public void setBeside_tv_location(String location) {
		beside_tv_location.setText(location);
	}

	/**
	 * Hides the shown tab and shows fragment, so a list shown again reloads (onHiddenChanged).
	 */
	private void showFragment(Fragment fragment, TextView tab) {
		if (fragment == current)
			return;
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (current != null)
			transaction.hide(current);
		// isAdded picks show or add, since the fragment manager refuses to add an already added
		// fragment a second time.
		if (fragment.isAdded())
			transaction.show(fragment);
		else
			transaction.add(R.id.beside_content, fragment);
		transaction.commit();
		current = fragment;
		// Each label gets colorPrimary only when it is the tapped tab: tapping the list tab
		// colours the list label and sets the map and follow labels to c333333.
		beside_tab_map.setTextColor(getResources().getColor(tab == beside_tab_map ? R.color.colorPrimary : R.color.c333333));
		beside_tab_list.setTextColor(getResources().getColor(tab == beside_tab_list ? R.color.colorPrimary : R.color.c333333));
		beside_tab_guanzhu.setTextColor(getResources().getColor(tab == beside_tab_guanzhu ? R.color.colorPrimary : R.color.c333333));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.beside_back:
				finish();
				break;
			case R.id.beside_tab_map:
				showFragment(weixing_fragment, beside_tab_map);
				break;
			case R.id.beside_tab_list:
				// Made on the first tap only; the same instance is shown on every later tap.
				if (list_fragment == null)
					list_fragment = new Beside_List_Fragment();
				showFragment(list_fragment, beside_tab_list);
				break;
			case R.id.beside_tab_guanzhu:
				if (guanzhu_fragment == null)
					guanzhu_fragment = new GuanzhuFragment();
				showFragment(guanzhu_fragment, beside_tab_guanzhu);
				break;
			default:
				break;
		}
	}
}
