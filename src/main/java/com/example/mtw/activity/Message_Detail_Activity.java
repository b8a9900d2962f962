/*
 * Reads the message once in onCreate and copies its three fields into the text views; nothing is
 * loaded from the network.
 */
package com.example.mtw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.bean.Message_Bean;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * Shows one system message, passed as the "msg" extra: its title, time and content.
 */
public class Message_Detail_Activity extends AutoLayoutActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_detail_activity);
        getSupportActionBar().hide();
        ((TextView) findViewById(R.id.tv_title)).setText("消息详情");
        findViewById(R.id.iv_back).setOnClickListener(this);
        // The caller must put a Message_Bean.ListBean under "msg"; with no such extra, msg is null
        // and the setText calls below throw.
        Message_Bean.ListBean msg = (Message_Bean.ListBean) getIntent().getSerializableExtra("msg");
        ((TextView) findViewById(R.id.tv_msg_title)).setText(msg.getTitle());
        ((TextView) findViewById(R.id.tv_msg_time)).setText(msg.getTime());
        ((TextView) findViewById(R.id.tv_msg_content)).setText(msg.getContent());
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is wired to this listener.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
