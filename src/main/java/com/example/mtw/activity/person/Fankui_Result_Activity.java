/*
 * Shown after feedback was accepted; it only offers a way back.
 */
package com.example.mtw.activity.person;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * Thanks the member once the feedback was accepted; back closes it.
 */
public class Fankui_Result_Activity extends AutoLayoutActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fankui_result_activity);
        getSupportActionBar().hide();
        ((TextView) findViewById(R.id.tv_title)).setText("反馈结果");
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every click finishes the screen, since iv_back is the only view given this listener.
        finish();
    }
}
