/*
 * Shows two tabs in one pager: the ViewPager gets a TitledFragmentAdapter over a friends list
 * fragment and a downline-store list fragment, and the TabLayout takes its tabs from that pager.
 * Only the back button is handled.
 */
package com.example.mtw.activity.person;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.adapter.TitledFragmentAdapter;
import com.example.mtw.fragment.XiaXianHaoYouList_Fragment;
import com.example.mtw.fragment.XiaXianList_Fragment;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.Arrays;

/**
 * 我的好友: the member's friends (XiaXianHaoYouList_Fragment) and the stores among the downlines
 * (XiaXianList_Fragment) on two tabs, in the title bar, tabs and pager layout of the gold details.
 */
public class XiaXianHaoYou_Activity extends AutoLayoutActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.jinbi_detail_layout);
        ((TextView) findViewById(R.id.title)).setText("我的好友");
        findViewById(R.id.back).setOnClickListener(this);
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_view);
        // The fragments and the titles are passed in matching order, so the first fragment sits
        // with 好友 and the second with 下线店铺.
        viewPager.setAdapter(new TitledFragmentAdapter(getSupportFragmentManager(), Arrays.<Fragment>asList(
                new XiaXianHaoYouList_Fragment(), new XiaXianList_Fragment()), new String[]{"好友", "下线店铺"}));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
