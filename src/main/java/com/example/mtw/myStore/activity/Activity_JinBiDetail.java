package com.example.mtw.myStore.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.myStore.adapter.JinBiDetailPagerAdapter;
import com.example.mtw.myStore.fragment.JinBidetail_Fragment;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 金币详情: the store's gold coin records of the last week, month and year, one tab each. A page
 * loads the first time it is shown.
 */
public class Activity_JinBiDetail extends AutoLayoutActivity implements View.OnClickListener {
    private static final String[] TITLES = {"近一周", "近一月", "近一年"};
    private static final int[] DAYS = {7, 30, 365};

    JinBiDetailPagerAdapter adapter;
    private final List<Fragment> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jinbi_detail_layout);
        getSupportActionBar().hide();
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("金币详情");

        for (int day : DAYS) {
            data.add(JinBidetail_Fragment.newInstance(day));
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_view);
        adapter = new JinBiDetailPagerAdapter(getSupportFragmentManager(), data, TITLES);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(DAYS.length - 1);
        viewPager.addOnPageChangeListener(new JinBiDetailPageListener(this));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
        // The first page is shown without a page change, so it is started here.
        ((JinBidetail_Fragment) adapter.getItem(0)).onFirstShow();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
