/*
 * Member hub that opens one of four member screens from its tiles. Only the back button is wired
 * in code; the tiles reach onClick through the layout, so each tile id needs a matching case here.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;

/**
 * The store's member hub (会员管理): opens the VIP centre, the downline stores, the messages pushed
 * to members and the official accounts. The tiles reach onClick through the layout.
 */
public class Activity_StoreMain_Vip extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_main_vip_layout);
        getSupportActionBar().hide();
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("会员管理");
    }

    @Override
    public void onClick(View v) {
        // An id with no case here, such as a tile added to the layout without a branch, does
        // nothing when tapped.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_vip_center:
                startActivity(new Intent(this, Activity_VIP_Center.class));
                break;
            case R.id.ll_xiaxian:
                startActivity(new Intent(this, Activity_XiaXianLieBiao.class));
                break;
            case R.id.ll_message_member:
                startActivity(new Intent(this, Activity_Message_Member.class));
                break;
            case R.id.ll_gongzhonghao:
                startActivity(new Intent(this, Activity_GongZhongHao.class));
                break;
        }
    }
}
