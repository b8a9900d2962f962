/*
 * Runs the pay flow for redeeming one usage right. pay turns the selected radio button into a pay
 * way, requires the SMS code for balance payments, and posts RightOrderCreate with that way.
 * yuePay, alipaySettlement and weChatSettlement all read the pay number from key, so key must be
 * set before any of them runs. The get-code button asks the server to send an SMS code to the
 * stored mobile. Alipay runs off the main thread and returns its result through mHandler, and
 * WeChat payment is handed to the WeChat app.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.UserUtil;
import com.example.mtw.common.WxConstants;
import com.example.mtw.customview.dialog.HintDialog;
import com.example.mtw.customview.dialog.PositiveClickListener;
import com.example.mtw.myStore.account.UserAccount;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Pays for one usage right (extras rightId, name, price): the pay method (1 Alipay, 2 WeChat,
 * 3 the store's balance, which needs the SMS code sent to the owner's mobile) makes a pay number
 * (DuihuanPayResponseListener), then that method pays it. Alipay's answer comes back through
 * DuihuanPayHandler.
 */
public class Activitys_Duihuan_Pay_Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Kept so the anonymous callbacks can reach the activity, where this would be the inner
     * object.
     */
    Context context;
    /** The pay number of the redeem order. */
    String key;
    EditText et_message_code;
    private RadioGroup rg_pay;
    private int rightId;
    private double price;
    /**
     * Created with this activity. alipaySettlement sends message 1 carrying the Alipay result
     * string through it.
     */
    private final DuihuanPayHandler mHandler = new DuihuanPayHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activitys_duihuan_pay_activity);
        context = this;
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("支付");
        rightId = getIntent().getIntExtra("rightId", 0);
        // A missing price gives 0. The same value is shown, sent to Alipay as total_fee and sent
        // to WeChat prepay as payMoney.
        price = getIntent().getDoubleExtra("price", 0);
        ((TextView) findViewById(R.id.tv_right_name)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.tv_pay_money)).setText("￥" + price);
        et_message_code = (EditText) findViewById(R.id.et_message_code);
        rg_pay = (RadioGroup) findViewById(R.id.rg_pay);
        findViewById(R.id.tv_get_code).setOnClickListener(this);
        findViewById(R.id.btn_pay).setOnClickListener(this);
    }

    final void Toast(String text) {
        ToastUtil.showToast(text);
    }

    /**
     * Returns a fresh map on every call, so fields added for one request never appear in another.
     */
    private Map<String, Object> params() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        map.put("tokenType", 2);
        return map;
    }

    private void pay() {
        int checked = rg_pay.getCheckedRadioButtonId();
        // Maps the checked button to the pay way sent to the server: Alipay 1, WeChat 2, balance
        // 3. No selection gives 0, which stops here.
        int paymentMethod = checked == R.id.rb_pay_alipay ? 1 : checked == R.id.rb_pay_weixin ? 2 : checked == R.id.rb_pay_yue ? 3 : 0;
        if (paymentMethod == 0) {
            Toast("请选择支付方式");
            return;
        }
        // Only the balance way needs the SMS code. Alipay and WeChat go on without it.
        if (paymentMethod == 3 && TextUtils.isEmpty(et_message_code.getText())) {
            Toast("请输入验证码");
            return;
        }
        Map<String, Object> map = params();
        map.put("rightId", rightId);
        map.put("payWay", paymentMethod);
        // paymentMethod is both sent as payWay and given to the listener that handles the created
        // order.
        MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ApiUrls.RightOrderCreate, new JSONObject(map),
                new DuihuanPayResponseListener(this, paymentMethod), new NetworkErrorListener(this)));
    }

    /** Pays the pay number key from the store's balance, with the SMS code. */
    final void yuePay() {
        Map<String, Object> map = params();
        // key must already hold the pay number from the order request. code is whatever the user
        // typed.
        map.put("payNum", key);
        map.put("code", et_message_code.getText().toString());
        MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ApiUrls.RightBalancePay, new JSONObject(map),
                new com.android.volley.r<JSONObject>() {
                    @Override
                    public void onResponse(Object tag, JSONObject response) {
                        String code = response.optString("code");
                        // Success is confirmed with a dialog whose button closes the screen.
                        // NotLoggedIn and StoreNotAvailable both log the account out.
                        if (code.equals("00")) {
                            HintDialog dialog = new HintDialog(context);
                            dialog.setHint("兑换成功");
                            dialog.setOnPositiveClickListener(new PositiveClickListener() {
                                @Override
                                public void onPositiveClick() {
                                    finish();
                                }
                            });
                            dialog.show();
                        } else if (code.equals("NotLoggedIn") || code.equals("StoreNotAvailable")) {
                            UserAccount.getInstance().onLogout();
                        } else {
                            Toast(response.optString("msg"));
                        }
                    }
                }, new NetworkErrorListener(this)));
    }

    /** Pays key with Alipay; the result goes to DuihuanPayHandler as message 1. */
    final void alipaySettlement() {
        // Each value is quoted and joined by &. E.g. key P1, name X and price 9.9 give
        // out_trade_no="P1"&subject="X"&total_fee="9.9"&notify_url="…".
        final String orderInfo = "out_trade_no=\"" + key + "\"&subject=\"" + getIntent().getStringExtra("name")
                + "\"&total_fee=\"" + price + "\"&notify_url=\"" + ServerUrls.Alipay_Notify + "\"";
        // PayTask.pay waits for Alipay to finish, so it runs on a new thread. The result string
        // then returns to the main thread through mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = new PayTask(Activitys_Duihuan_Pay_Activity.this).pay(orderInfo);
                Message msg = mHandler.obtainMessage(1, result);
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    /** Asks for WeChat prepay parameters for key, then hands the payment to WeChat. */
    final void weChatSettlement() {
        com.android.volley.toolbox.ab request = new com.android.volley.toolbox.ab(1, ServerUrls.WxPrepay,
                new com.android.volley.r<String>() {
                    @Override
                    public void onResponse(Object tag, String response) {
                        // The body arrives as text and is parsed here. Text that isn't JSON shows
                        // a busy message.
                        JSONObject o;
                        try {
                            o = new JSONObject(response);
                        } catch (org.json.JSONException e) {
                            Toast("服务器繁忙，请稍后再试");
                            return;
                        }
                        JSONObject res = o.optJSONObject("res");
                        // Only status 0 together with a res object goes on. Otherwise the server's
                        // mes text is shown, which is empty if absent.
                        if (o.optInt("status", -1) != 0 || res == null) {
                            Toast(o.optString("mes"));
                            return;
                        }
                        IWXAPI api = WXAPIFactory.createWXAPI(context, WxConstants.APP_ID);
                        PayReq req = new PayReq();
                        req.appId = res.optString("appId");
                        req.partnerId = res.optString("partnerId");
                        req.prepayId = res.optString("prepayId");
                        req.nonceStr = res.optString("nonceStr");
                        req.timeStamp = res.optString("timeStamp");
                        // packageValue is the fixed value WeChat app pay expects. The other fields
                        // are copied from res, with paySign becoming sign.
                        req.packageValue = "Sign=WXPay";
                        req.sign = res.optString("paySign");
                        api.sendReq(req);
                    }
                }, new NetworkErrorListener(this)) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("storeId", String.valueOf(UserAccount.getInstance().getShopid()));
                map.put("payMoney", String.valueOf(price));
                map.put("payNum", key);
                return map;
            }
        };
        MyApplication.getmQueue().add(request);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_get_code:
                Map<String, Object> map = new HashMap<>();
                // The code goes to the mobile read through UserUtil, and type 9 is sent as given.
                // The server's msg is shown whatever the result code is.
                map.put("mobile", UserUtil.getMobile(this));
                map.put("type", "9");
                MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ServerUrls.SendAuthCodeUrl, new JSONObject(map),
                        new com.android.volley.r<JSONObject>() {
                            @Override
                            public void onResponse(Object tag, JSONObject response) {
                                Toast(response.optString("msg"));
                            }
                        }, new NetworkErrorListener(this)));
                break;
            case R.id.btn_pay:
                pay();
                break;
        }
    }
}
