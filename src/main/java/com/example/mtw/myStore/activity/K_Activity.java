package com.example.mtw.myStore.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The statistics of one shake activity (extra "activityId"): how many draws were made, by how many
 * members, and how many of them won a prize (ShakeToTo DrawLog/Stats).
 */
public class K_Activity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_yaotuotuo_k);
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("活动统计");
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        map.put("activityId", getIntent().getIntExtra("activityId", 0));
        com.android.volley.toolbox.w request = new com.android.volley.toolbox.w(1, ServerUrls.GetKPricture,
                new JSONObject(map), new com.android.volley.r<JSONObject>() {
            @Override
            public void onResponse(Object tag, JSONObject response) {
                String code = response.optString("code");
                if (code.equals("00")) {
                    ((TextView) findViewById(R.id.tv_k_draws)).setText("摇奖次数：" + response.optInt("drawCount"));
                    ((TextView) findViewById(R.id.tv_k_members)).setText("参与人数：" + response.optInt("memberCount"));
                    ((TextView) findViewById(R.id.tv_k_prizes)).setText("中奖次数：" + response.optInt("prizeCount"));
                } else if (code.equals("01")) {
                    UserAccount.getInstance().onLogout();
                } else {
                    ToastUtil.showToast(response.optString("msg"));
                }
            }
        }, new NetworkErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
