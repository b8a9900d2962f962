/*
 * Shows two Duihuan_Fragment pages in a ViewPager, built with arguments 1 and 2, and lets a
 * RadioGroup switch between them. list_fragment is filled before the pager adapter is created with
 * this activity, and the tab listener is also given the activity so it can work with my_ViewPager.
 */
package com.example.mtw.myStore.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.myStore.fragment.Duihuan_Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Redeeming usage rights (兑换使用权) in two tabs: the rights on offer and those the store holds.
 */
public class Activitys_Duihuan_Activity extends AppCompatActivity implements View.OnClickListener {

    ViewPager my_ViewPager;
    List<Fragment> list_fragment = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activitys_duihuan_activity);
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("兑换使用权");
        // Page order is fixed: index 0 is built with 1 and index 1 with 2.
        list_fragment.add(Duihuan_Fragment.newInstance(1));
        list_fragment.add(Duihuan_Fragment.newInstance(2));
        my_ViewPager = (ViewPager) findViewById(R.id.my_ViewPager);
        my_ViewPager.setAdapter(new DuihuanPagerAdapter(this, getSupportFragmentManager()));
        ((RadioGroup) findViewById(R.id.my_radiogroup)).setOnCheckedChangeListener(new DuihuanTabCheckedListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
