/*
 * Reads one Yue_Detail_Bean.ListBean from the "info" extra and copies its money, business type,
 * state and creation time into four text views. Only the back button is handled.
 */
package com.example.mtw.activity.person;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.bean.Yue_Detail_Bean;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * One balance record in full: amount, business type, state and time, from the record passed under
 * "info".
 */
public class Yue_List_Detail_Activity extends AutoLayoutActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.yue_list_detail_activity);
        ((TextView) findViewById(R.id.title)).setText("明细详情");
        findViewById(R.id.back).setOnClickListener(this);
        // The extra has to be present and has to be a ListBean. If it is missing, info is null and
        // the next line throws; if it is another type, the cast fails.
        Yue_Detail_Bean.ListBean info = (Yue_Detail_Bean.ListBean) getIntent().getSerializableExtra("info");
        ((TextView) findViewById(R.id.tv_yue_money)).setText(info.getMoney());
        ((TextView) findViewById(R.id.tv_yue_type)).setText(info.getBusinessType());
        ((TextView) findViewById(R.id.tv_yue_state)).setText(info.getState());
        ((TextView) findViewById(R.id.tv_yue_time)).setText(info.getCreateTime());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
