package com.example.mtw.myStore.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.common.ImageLoadUtils;

/**
 * The QR code of one shake activity (extra "activityId"): shoppers scan it to open the activity's
 * draw page, the same link the promotion page carries.
 */
public class Activity_YaoTuoTuo_QR_Code extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_yaotuotuo_qr_code);
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("活动二维码");
        int activityId = getIntent().getIntExtra("activityId", 0);
        ((ImageView) findViewById(R.id.iv_qr_code)).setImageBitmap(
                ImageLoadUtils.createQRImage("http://mob.shop.example/ShakeToTo/?activityId=" + activityId, null));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
