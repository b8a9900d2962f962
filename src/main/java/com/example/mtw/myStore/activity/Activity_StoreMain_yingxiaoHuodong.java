/*
 * Marketing hub. Each onResume asks for the store's coin balance, which JinbiBalanceCallback keeps
 * in JinbiYuE. The tiles are wired through the layout and open the marketing screens directly,
 * except the consume-refund tile. That tile first posts to the start-status address, and
 * YingxiaoStatusCallback picks the screen to open from the answer. Both requests use the
 * UserAccount token and report failures through NetworkErrorListener.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.myStore.account.UserAccount;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The store's marketing hub (营销活动): keeps the store's coin balance, and opens 消费全返 (after
 * asking the server whether it has started), its exchange list and QR code, the shake activities,
 * the fission red packets, the redeem screen and the brand activities. The tiles reach onClick
 * through the layout.
 */
public class Activity_StoreMain_yingxiaoHuodong extends AppCompatActivity implements View.OnClickListener {

    /** The store's coin balance, filled by JinbiBalanceCallback. */
    int JinbiYuE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_main_yingxiao_layout);
        getSupportActionBar().hide();
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("营销活动");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested in onResume and not in onCreate, so the balance is read again each time the
        // screen comes back to the front.
        getJinbiBalance();
    }

    private void getJinbiBalance() {
        // Only the token is sent, with no tokenType, unlike the status request.
        Map<String, String> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiUrls.GetShopJinBiBalance,
                new JSONObject(map), new JinbiBalanceCallback(this), new NetworkErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /** Asks whether 消费全返 has started; YingxiaoStatusCallback opens the matching screen. */
    private void getXiaofeiStatus() {
        Map<String, String> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        // tokenType is the string "2" because this map holds Strings, so the JSON carries a string
        // here, while other store screens send the number 2.
        map.put("tokenType", "2");
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.StoreSpendReturnStart_IsPayDeliveryMoney,
                new JSONObject(map), new YingxiaoStatusCallback(this), new NetworkErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    @Override
    public void onClick(View v) {
        // Ids with no case fall through and do nothing.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_yingxiao_xiaofei:
                // No screen opens here; the choice is made in YingxiaoStatusCallback once the
                // server answers.
                getXiaofeiStatus();
                break;
            case R.id.ll_yingxiao_xiaofei_list:
                startActivity(new Intent(this, XiaoFeiProductList_Activity.class));
                break;
            case R.id.ll_yingxiao_xiaofei_qrcode:
                startActivity(new Intent(this, Activity_Xiaofei_QRCode.class));
                break;
            case R.id.ll_yingxiao_yaotuotuo:
                startActivity(new Intent(this, Activity_YaoTuoTuo.class));
                break;
            case R.id.ll_yingxiao_liebian:
                startActivity(new Intent(this, Activity_LiebianHongbao_List.class));
                break;
            case R.id.ll_yingxiao_duihuan:
                startActivity(new Intent(this, Activitys_Duihuan_Activity.class));
                break;
            case R.id.ll_yingxiao_pinpai:
                startActivity(new Intent(this, Activity_PinpaiHuodong_List.class));
                break;
        }
    }
}
