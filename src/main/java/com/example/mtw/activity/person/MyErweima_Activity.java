package com.example.mtw.activity.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ab;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.UserUtil;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * My QR code (我的二维码): asks the server for the account's invitation link and draws it as a QR
 * code for others to scan. Uses the "token" extra when one is passed (the store side does),
 * otherwise the signed-in member's token.
 */
public class MyErweima_Activity extends AutoLayoutActivity implements View.OnClickListener {
    ImageView iv_erweima;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.my_erweima_activity);
        ((TextView) findViewById(R.id.title)).setText("我的二维码");
        findViewById(R.id.back).setOnClickListener(this);
        iv_erweima = (ImageView) findViewById(R.id.iv_erweima);

        String token = getIntent().getStringExtra("token");
        if (TextUtils.isEmpty(token)) {
            token = UserUtil.getToken(this);
        }
        String url = String.format(ServerUrls.QRCode_Url, token);
        MyApplication.getmQueue().add(new ab(url, new MyErweimaResponseListener(this),
                new NetworkErrorListener(this)));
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
