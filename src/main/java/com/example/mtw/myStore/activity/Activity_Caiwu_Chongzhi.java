package com.example.mtw.myStore.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.bean.WeChatResponse;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.WxConstants;
import com.example.mtw.myStore.account.UserAccount;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Tops up the store's cash balance: the amount and the pay method (1 Alipay, 2 WeChat) make a pay
 * record (PayHistory/Create, PaymentCallback); Alipay then signs the order on the server and pays
 * (AlipaySignResponseListener, PaymentResultHandler), WeChat asks for prepay parameters
 * (ChongzhiParamsRequest, WxPayResponseListener) and its answer arrives in WXPayEntryActivity.
 */
public class Activity_Caiwu_Chongzhi extends AutoLayoutActivity implements View.OnClickListener {
    /** Alipay partner id and seller account of the store's top-up. */
    public static final String PARTNER = "YOUR_ALIPAY_PARTNER_ID";
    public static final String SELLER = "payments@shop.example";

    EditText et_caiwu_chongzhiCount;
    private RadioGroup rg_chongzhi_zhifufangshi;
    /** The pay number of the current top-up. */
    String key = "";
    WeChatResponse bean;
    IWXAPI api;
    final Handler mHandler = new PaymentResultHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caiwu_chongzhi);
        getSupportActionBar().hide();
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("充值");
        et_caiwu_chongzhiCount = (EditText) findViewById(R.id.et_caiwu_chongzhiCount);
        rg_chongzhi_zhifufangshi = (RadioGroup) findViewById(R.id.rg_chongzhi_zhifufangshi);
        findViewById(R.id.btn_chongzhi).setOnClickListener(this);
        api = WXAPIFactory.createWXAPI(this, WxConstants.APP_ID);
        api.registerApp(WxConstants.APP_ID);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_chongzhi:
                chongzhi();
                break;
            default:
                break;
        }
    }

    /** Checks the amount and the pay method, then asks for a pay number. */
    private void chongzhi() {
        String money = et_caiwu_chongzhiCount.getText().toString().trim();
        double amount;
        try {
            amount = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            ToastUtil.showToast("请输入充值金额");
            return;
        }
        int checked = rg_chongzhi_zhifufangshi.getCheckedRadioButtonId();
        int paymentMethod = checked == R.id.rb_chongzhi_alipay ? 1 : checked == R.id.rb_chongzhi_weixin ? 2 : -1;
        if (paymentMethod == -1) {
            ToastUtil.showToast("请选择支付方式");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tokenType", 2);
        map.put("token", UserAccount.getInstance().getToken());
        map.put("businessType", "3");
        map.put("receiveMemberId", "0");
        map.put("payWay", paymentMethod);
        map.put("money", money);
        map.put("unpaidMoney", 0);
        map.put("orderNum", "");
        MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ApiUrls.PayHistoryCreate_Url,
                new JSONObject(map), new PaymentCallback(this, paymentMethod), new NetworkErrorListener(this)));
    }

    /** The unsigned Alipay order for the pay number in key. */
    String getOrderInfo(String subject, String body, String price) {
        return "partner=\"" + PARTNER + "\"" + "&seller_id=\"" + SELLER + "\"" + "&out_trade_no=\"" + key + "\""
                + "&subject=\"" + subject + "\"" + "&body=\"" + body + "\"" + "&total_fee=\"" + price + "\""
                + "&notify_url=\"" + ServerUrls.Alipay_Notify + "\"" + "&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\"" + "&_input_charset=\"utf-8\"" + "&it_b_pay=\"30m\""
                + "&return_url=\"m.alipay.com\"";
    }

    String getSignType() {
        return "sign_type=\"RSA\"";
    }

    /** Has the server sign the order, then pays it with Alipay. */
    final void alipaySettlement() {
        if (TextUtils.isEmpty(key)) {
            ToastUtil.showToast("服务器繁忙，请稍后再试");
            return;
        }
        String orderInfo = getOrderInfo("店铺余额充值", "余额充值", et_caiwu_chongzhiCount.getText().toString().trim());
        Map<String, String> map = new HashMap<>();
        map.put("pendingSignStr", orderInfo);
        MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ServerUrls.getAlipaySign,
                new JSONObject(map), new AlipaySignResponseListener(this, orderInfo), new NetworkErrorListener(this)));
    }

    /** Asks the server for WeChat prepay parameters of the pay number. */
    final void weChatSettlement() {
        MyApplication.getmQueue().add(new ChongzhiParamsRequest(this, Request.Method.POST, ServerUrls.WxPrepay,
                new WxPayResponseListener(this), new NetworkErrorListener(this)));
    }
}
