package com.example.mtw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * The screen every successful payment opens: tells the user the payment went through. The back
 * arrow closes it.
 */
public class Settlement_Result_Activity extends AutoLayoutActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settlement_result_activity);
        getSupportActionBar().hide();
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.settle_result_title);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
