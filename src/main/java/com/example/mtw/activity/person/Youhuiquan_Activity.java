/*
 * Builds one Fragment_Youhuiquan per title, giving each its index under "id", and puts them in a
 * ViewPager through TitledFragmentAdapter. Taps on the two tab rows set the pager's page.
 * YouhuiquanPageListener receives this activity and is told of every page change, whether it comes
 * from a swipe or from a tab tap.
 */
package com.example.mtw.activity.person;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.adapter.TitledFragmentAdapter;
import com.example.mtw.fragment.Fragment_Youhuiquan;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's coupons (优惠券) on two pages, unused (type 0) and expired (type 1), each a
 * Fragment_Youhuiquan; the two tabs switch pages and follow the page shown.
 */
public class Youhuiquan_Activity extends AutoLayoutActivity implements View.OnClickListener {
    /**
     * Tab rows: the first selects page 0 and the second page 1, matching the order of the titles
     * array.
     */
    LinearLayout ll_y_weishiyong, ll_y_yiguoqi;
    private ViewPager vp_youhuiquan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.youhuiquan_activity);
        ((TextView) findViewById(R.id.title)).setText("优惠券");
        findViewById(R.id.back).setOnClickListener(this);
        ll_y_weishiyong = (LinearLayout) findViewById(R.id.ll_y_weishiyong);
        ll_y_weishiyong.setOnClickListener(this);
        ll_y_yiguoqi = (LinearLayout) findViewById(R.id.ll_y_yiguoqi);
        ll_y_yiguoqi.setOnClickListener(this);

        List<Fragment> fragments = new ArrayList<Fragment>();
        String[] titles = {"未使用", "已过期"};
        // The loop index serves as both the page position and the "id" argument. So 未使用 gets 0 and
        // 已过期 gets 1, and a third title would add a page with id 2.
        for (int i = 0; i < titles.length; i++) {
            Fragment_Youhuiquan fragment = new Fragment_Youhuiquan();
            Bundle args = new Bundle();
            args.putInt("id", i);
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        vp_youhuiquan = (ViewPager) findViewById(R.id.vp_youhuiquan);
        vp_youhuiquan.setAdapter(new TitledFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        // Added after the adapter is set.
        vp_youhuiquan.addOnPageChangeListener(new YouhuiquanPageListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_y_weishiyong:
                // setCurrentItem also notifies the page listener whenever the shown page actually
                // changes.
                vp_youhuiquan.setCurrentItem(0);
                break;
            case R.id.ll_y_yiguoqi:
                vp_youhuiquan.setCurrentItem(1);
                break;
        }
    }
}
