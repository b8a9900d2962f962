package com.example.mtw.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.Settlement_Result_Activity;
import com.example.mtw.common.WxConstants;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * The payment result screen WeChat starts with its answer to a payment request; the Alipay paths
 * also open it when a payment was not completed. Shows the outcome; a WeChat payment of an order
 * (WX return code 1) that went through goes on to the result screen.
 */
public class WXPayEntryActivity extends AutoLayoutActivity implements IWXAPIEventHandler, View.OnClickListener {

    private IWXAPI api;
    private TextView tv_payResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wxpay_entry_activity);
        getSupportActionBar().hide();
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.settle_result_title);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_payResult = (TextView) findViewById(R.id.tv_payResult);
        // Opened with no WeChat answer (an Alipay payment not made or still pending).
        tv_payResult.setText("支付未完成");

        api = WXAPIFactory.createWXAPI(this, WxConstants.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            tv_payResult.setText("支付成功");
            if (MyApplication.getWXReturnCode() == 1) {
                startActivity(new Intent(this, Settlement_Result_Activity.class));
                finish();
            }
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            tv_payResult.setText("支付已取消");
        } else {
            tv_payResult.setText("支付失败");
        }
        // Code 2: a store-side payment, whose result the store's result screen shows.
        if (MyApplication.getWXReturnCode() == 2) {
            startActivity(new Intent().setClassName(this, "com.example.mtw.myStore.activity.Activity_Chongzhi_Result")
                    .putExtra("msg", tv_payResult.getText().toString()));
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
