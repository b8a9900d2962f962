package com.example.mtw.myStore.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.TextView;

import com.example.mtw.R;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * Shows the outcome of a WeChat payment made from the store side (extra "msg", e.g. "支付成功")
 * in a dialog: after a success its button goes on (ChongzhiResultPayListener), otherwise the
 * screen closes (ChongzhiResultFinishListener).
 */
public class Activity_Chongzhi_Result extends AutoLayoutActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chongzhi_result);
        getSupportActionBar().hide();
        String msg = getIntent().getStringExtra("msg");
        if (msg == null) {
            msg = "支付失败";
        }
        ((TextView) findViewById(R.id.title)).setText("支付结果");
        ((TextView) findViewById(R.id.tv_result)).setText(msg);
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("支付结果").setMessage(msg)
                .setPositiveButton("确定", new ChongzhiResultPayListener(this, msg));
        if (!"支付成功".equals(msg)) {
            builder.setNegativeButton("关闭", new ChongzhiResultFinishListener(this));
        }
        builder.setCancelable(false).show();
    }
}
