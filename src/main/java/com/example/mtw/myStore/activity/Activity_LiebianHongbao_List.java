/*
 * Puts two LieBianHongBao_Fragment instances, built with 1 for running and 2 for ended, into
 * list_fragment. The pager adapter and the radio group's TabCheckedListener each receive this
 * activity. The add icon opens the form for a new red packet.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.myStore.fragment.LieBianHongBao_Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The store's fission red packets (裂变红包) in two tabs, running and ended, each a
 * LieBianHongBao_Fragment; the add button opens Activity_LieBianHongBaoAdd.
 */
public class Activity_LiebianHongbao_List extends AppCompatActivity implements View.OnClickListener {

    ViewPager my_ViewPager;
    /**
     * Package-visible and filled before the pager adapter is set, so it already holds both
     * fragments, running first, when the adapter is attached.
     */
    List<Fragment> list_fragment = new ArrayList<>();
    LieBianHongBao_Fragment ingFragment, endFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_liebianhongbao_list);
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("裂变红包");
        findViewById(R.id.iv_add).setOnClickListener(this);
        ingFragment = LieBianHongBao_Fragment.newInstance(1);
        endFragment = LieBianHongBao_Fragment.newInstance(2);
        list_fragment.add(ingFragment);
        list_fragment.add(endFragment);
        my_ViewPager = (ViewPager) findViewById(R.id.my_ViewPager);
        // The adapter is given the activity rather than the list. It is created only after both
        // fragments are in list_fragment.
        my_ViewPager.setAdapter(new RedPacketPagerAdapter(this, getSupportFragmentManager()));
        ((RadioGroup) findViewById(R.id.my_radiogroup)).setOnCheckedChangeListener(new TabCheckedListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_add:
                startActivity(new Intent(this, Activity_LieBianHongBaoAdd.class));
                break;
        }
    }
}
