/*
 * Runs the payment screen for one order, paying by account balance, WeChat, Alipay or balance plus
 * one of them. onCreate reads the amount, source, receiver id and business type from the Intent
 * and starts a balance request. toPay turns the checked boxes into a type code, and payWayDownLoad
 * either records a third-party payment through createSerialNumber or opens the password dialog for
 * any balance payment. Payment-password setup and reset share the et_ fields, the set_dialog field
 * and the countdown timer mc; an SMS code is sent first and must succeed in parseJson before
 * CheckAuthCode will validate it. Network replies go to listener objects that are handed this
 * activity.
 */
package com.example.mtw.activity.person;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.alipay.PayResult;
import com.example.mtw.bean.OrderBean;
import com.example.mtw.bean.WeChatResponse;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.ClickUtils;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.UserUtil;
import com.example.mtw.common.ValidateUtil;
import com.example.mtw.common.WxConstants;
import com.example.mtw.customview.dialog.CustomDialog;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLayoutActivity;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 付款界面
 */
public class OrderZhiFu_Activity extends AutoLayoutActivity implements View.OnClickListener {

    private OrderBean entity;
    private EditText et_authCode, et_mobileMember, et_psw, et_psw2;
    private Button btn_savePsw;
    TextView tv_sendAuthCode, tv_zhanghu_yue;
    /**
     * Set true when a code request starts; while it is true, sendAuthCode returns at once.
     */
    boolean isSending = false;
    /**
     * Amount shown in the password dialog, copied from Cash in onCreate, so it is always the full
     * total and never the shortfall.
     */
    private Double dialogCash;
    /**
     * Freight shown in tv_youfei as "10.0"; for source 1 the text is replaced with "0".
     */
    private double youfei = 10;
    /**
     * Intent extra; 1 makes Alipay use the real amount, key as the trade number and a notify URL,
     * while 0 uses a generated trade number.
     */
    private int source = 0;
    /**
     * Sent as payNum by orderPayYuE and used as the Alipay trade number when source is 1.
     */
    String key = "";
    private boolean isGetCode = false;
    //当前验证码的类型
    private int authCode_type = 5;
    /**
     * Balance text, empty until the balance reply arrives; the balance paths in payWayDownLoad
     * refuse to run while it is empty.
     */
    String yue = "";
    /**
     * Settlement amount from the Intent; it defaults to 0 when the extra is absent.
     */
    double Cash;
    private String ordernumber = "";

    /**
     * 保存密码弹出框
     */
    private AlertDialog set_dialog;
    private Button mPaybtn;
    private String orderId = "";
    /**
     * Receiver id from the Intent, sent as receiveMemberId by orderPayYuE and createSerialNumber.
     */
    private int memberId;
    /**
     * Business type from the Intent; 4 or 5 hides the coin row, and the value is sent as
     * businessType by createSerialNumber.
     */
    private int serialnumber;
    /**
     * Sent with the payment record: "0" for a pure WeChat or Alipay payment, or the whole balance
     * when the balance falls short.
     */
    private String unpaidMoney;

    /**
     * Countdown for the resend button, rebuilt on each tap of tv_sendAuthCode.
     */
    AuthCodeCountDownTimer mc;


    private TextView tv_settlementCash, tv_youfei;
    private LinearLayout ll_jinbipay;
    /**
     * Coin count shown in the total text and in the password dialog.
     */
    private int jinbi;

    IWXAPI api;
    private RadioGroup rg_pays;
    private CheckBox rb_jinbiZhifu;
    CheckBox rb_aliPay, cb_yuePay, rb_weixinPay;
    String money;
    WeChatResponse bean = new WeChatResponse();

    /**
     * Balance minus Cash; a negative value means the balance falls short.
     */
    private double cha;

    /**
     * Set when a combined payment has to cover part of the amount outside the balance.
     */
    boolean unenough;

    PayResult payResult;

    /**
     * alipaySettlement aborts with a warning dialog when this or SELLER is empty.
     */
    public static final String PARTNER = "YOUR_ALIPAY_PARTNER_ID";
    public static final String SELLER = "seller@shop.example";
    public static final String RSA_PUBLIC = "";
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    private int type;


    /**
     * 验证短信
     */
    private void CheckAuthCode() {
        // isGetCode only becomes true when the send reply in parseJson carries code "00".
        if (!isGetCode) {
            ToastUtil.showToast("请先获取验证码");
            return;
        }
        String mobile = et_mobileMember.getText().toString().trim();
        String authCode = et_authCode.getText().toString().trim();
        String psw = et_psw.getText().toString().trim();
        String psw2 = et_psw2.getText().toString().trim();
        if ("".equals(authCode)) {
            ToastUtil.showToast("请输入手机接收到的验证码");
        } else {
            if ("".equals(psw) | "".equals(psw2)) {
                ToastUtil.showToast("密码不能为空");
            } else {
                // Only the first field is checked for length; the equality check that follows
                // makes the second one match it.
                if (psw.length() < 6) {
                    ToastUtil.showToast("密码最少设置6位");
                } else {
                    if (!psw.equals(psw2)) {
                        ToastUtil.showToast("两次密码不一样哦!");
                    } else {
                        // Only mobile, code and type are posted here; the password itself is sent
                        // later by savePsw.
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("mobile", mobile);
                        map.put("code", authCode);
                        map.put("type", authCode_type);
                        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.ValidateCode,
                                new JSONObject(map), new PayCodeResponseListener(this), new NetworkErrorListener(this));
                        MyApplication.getmQueue().add(request);
                    }
                }
            }
        }

    }
    /**
     * Fetches whether a payment password exists, with the token formatted into the URL; isShowSet
     * goes to the listener, and parsePayInfo takes a flag of the same kind to decide whether to go
     * on to toPay.
     */
    final void PayPswInfoData(final boolean isShowSet) {
        String url = String.format(ServerUrls.PayPsw_Info_Url, UserUtil.getToken(this));
        StringRequest request = new StringRequest(url, new PayPswInfoListener(this, isShowSet), new NetworkErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /**
     * 设置支付密码
     */
    private void ShowSetPswDialog() {
        // Reassigns the shared et_ and tv_sendAuthCode fields, so sendAuthCode, CheckAuthCode and
        // savePsw read whichever dialog was built last.
        View view_set = getLayoutInflater().inflate(R.layout.forget_zhifu_psw_view, null);
        ((TextView) view_set.findViewById(R.id.tv_dialogTitle)).setText("设置支付密码");
        et_authCode = (EditText) view_set.findViewById(R.id.et_authCode);
        et_mobileMember = (EditText) view_set.findViewById(R.id.et_userPhone);
        et_psw = (EditText) view_set.findViewById(R.id.et_password);
        et_psw2 = (EditText) view_set.findViewById(R.id.et_psw2);
        tv_sendAuthCode = (TextView) view_set.findViewById(R.id.tv_sendAuthCode);
        tv_sendAuthCode.setOnClickListener(this);
        btn_savePsw = (Button) view_set.findViewById(R.id.btn_savePsw);
        btn_savePsw.setText("保存");
        btn_savePsw.setOnClickListener(this);
        String mobile = UserUtil.getMobile(this);
        // A known mobile number is filled in and locked so the code goes to the account's own
        // phone.
        if (!"".equals(mobile)) {
            et_mobileMember.setText(mobile);
            et_mobileMember.setEnabled(false);
        }
        // Kept in set_dialog so parseSaveResultInfo can dismiss it after saving.
        set_dialog = new AlertDialog.Builder(this).create();
        set_dialog.setView(view_set);
        set_dialog.show();
    }
    /**
     * Builds the unsigned Alipay order string and posts it for signing; AlipaySignListener gets
     * the same string so it can be combined with the returned signature.
     */
    final void alipaySettlement() {
        if (TextUtils.isEmpty(PARTNER) || TextUtils.isEmpty(SELLER)) {
            new AlertDialog.Builder(OrderZhiFu_Activity.this).setTitle("警告").setMessage("正在更新中客官请稍等")
                    .setPositiveButton("确定", new AlipayConfigDialogListener(this)).show();
            return;
        }
        String subject = "优选商城产品购买";
        String body = "优选商城的产品";
        // 价格
        String price = source == 1 ? new BigDecimal(money + "").setScale(2, BigDecimal.ROUND_HALF_UP).toString() : "0.01";
        String orderInfo = getOrderInfo(subject, body, price + "");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pendingSignStr", orderInfo);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "http://pay.shop.example/api/Alipay/AlipaySign",
                new JSONObject(map), new AlipaySignListener(this, orderInfo), new NetworkErrorListener(this));
        MyApplication.getmQueue().add(request);
    }


    /**
     * Despite their names, createId is sent as payPwd and companyId as money; businessType is
     * fixed at 3.
     */
    final void orderPayYuE(String createId, String companyId, String payType) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("memberId", UserUtil.getUID(this));
        map.put("payNum", key);
        map.put("businessType", 3);
        map.put("receiveMemberId", memberId);
        map.put("payPwd", createId);
        map.put("money", companyId);
        JSONObject object = new JSONObject(map);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.GetOrderBalance,
                object, new SettlementResultListener(this), new NetworkErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /**
     * orderNum comes from the orderId field, not from orderNumber; orderNumber, payType and money
     * go to PayRequestListener for the next step.
     */
    final void createSerialNumber(String orderNumber, String payWay, final String payType, String money) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("token", UserUtil.getToken(this));
        map.put("tokenType", 1);
        map.put("businessType", serialnumber);
        map.put("orderNum", orderId);
        map.put("receiveMemberId", memberId);
        map.put("payWay", payWay);
        map.put("unpaidMoney", unpaidMoney);
        map.put("money", money);
        JSONObject object = new JSONObject(map);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiUrls.PayHistoryCreate_Url, object,
                new PayRequestListener(this, payType, money, orderNumber), new NetworkErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    private void payWayDownLoad(final String orderNum, final String payType) {
        // Cash as text, for example 25.5 becomes "25.5".
        money = Cash + "";
        // "b" records payWay "2" and "c" records payWay "1", with nothing taken from the balance.
        if ("b".equals(payType)) {
            unpaidMoney = 0 + "";
            createSerialNumber("", "2", payType, money);
        } else if ("c".equals(payType)) {
            unpaidMoney = 0 + "";
            createSerialNumber("", "1", payType, money);
        } else {
            // From here payType is "a", "ab" or "ac", all of which need the balance.
            if (TextUtils.isEmpty(yue)) {
                toast("正在获取余额，请稍候");
                return;
            }
            // 余额减去应付金额
            cha = Double.parseDouble(yue) - (Cash);
            // Balance only: the dialog gets the full amount whatever cha is.
            if ("a".equals(payType)) {
                // 仅余额支付
                showInputPswDialog(payType, "", (Cash) + "");
            } else {
                if (cha >= 0) {
                    showInputPswDialog(payType, "", (Cash) + "");
                } else {
                    // Shortfall case: 45.5 - 30 gives "15.5" through BigDecimal, avoiding double
                    // rounding, and unpaidMoney becomes "30.0".
                    String cha_jinbi = BigDecimal.valueOf(Cash).subtract(new BigDecimal(yue)).toPlainString();
                    unpaidMoney = Double.parseDouble(yue) + "";
                    unenough = true;
                    showInputPswDialog(payType, "", cha_jinbi);
                }
            }
        }
    }


    /**
     * Shows the server's "mes" text and closes set_dialog; if the JSON fails to parse, the dialog
     * stays open.
     */
    final void parseSaveResultInfo(String json) {
        try {
            JSONObject jo = new JSONObject(json);
            String mes = jo.getString("mes");
            ToastUtil.showToast(mes);
            set_dialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A "0" in hasPayPassword opens the setup dialog in type 5; otherwise payment goes on only
     * when isShowSet is true.
     */
    final void parsePayInfo(String json, boolean isShowSet) {
        try {
            JSONObject jo = new JSONObject(json);
            JSONObject jores = jo.getJSONObject("res");
            String hasPayPassword = jores.getString("hasPayPassword");
            // getString throws when a key is missing; the exception is only printed, so neither
            // the dialog nor the payment follows.
            String pwd = jores.getString("pwd");

            if ("0".equals(hasPayPassword)) {
                //如果没有设置密码
                authCode_type = 5;
                ShowSetPswDialog();
            } else {
                //如果设置了支付密码
                if (isShowSet) {
                    toPay();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Starts the WeChat prepay request for the given trade number.
     */
    final void weChatSettlement(String out_trade_no) {
        firstRequest(out_trade_no);

    }
    /**
     * optString yields "" for a missing key, so a reply without "code" falls into the last branch.
     */
    final void parseJson(JSONObject jsonObject) {
        String msg = jsonObject.optString("msg");
        String code = jsonObject.optString("code");
        // Every code other than "00" stops the countdown, calling onFinish by hand and then
        // cancel, and shows msg; mc must already exist.
        if (code.equals("01")) {
            mc.onFinish();
            mc.cancel();
            ToastUtil.showToast(msg);
        } else if (code.equals("02")) {
            mc.onFinish();
            mc.cancel();
            ToastUtil.showToast(msg);
        } else if (code.equals("03")) {
            mc.onFinish();
            mc.cancel();
            ToastUtil.showToast(msg);
        } else if (code.equals("00")) {
            // Unlocks CheckAuthCode.
            isGetCode = true;
        } else {
            mc.onFinish();
            mc.cancel();
            ToastUtil.showToast(msg);
        }
    }

    /**
     * 保存支付密码
     */
    final void savePsw() {
        String authCode = et_authCode.getText().toString().trim();
        String psw = et_psw.getText().toString().trim();
        String psw2 = et_psw2.getText().toString().trim();
        if ("".equals(authCode)) {
            ToastUtil.showToast("请输入手机接收到的验证码");
        } else if ("".equals(psw) | "".equals(psw2)) {
            ToastUtil.showToast("密码不能为空");
        } else if (psw.length() < 6) {
            ToastUtil.showToast("密码最少设置6位");
        } else if (!psw.equals(psw2)) {
            ToastUtil.showToast("两次密码不一样哦!");
        } else {
            String url = String.format(ServerUrls.SavePayPsw_Url, UserUtil.getToken(this), psw);
            StringRequest request = new StringRequest(url, new PayResultInfoListener(this), new NetworkErrorListener(this));
            MyApplication.getmQueue().add(request);
        }
    }

    /**
     * 重置支付密码
     */
    final void showResetDialog() {
        // Set before the dialog is built so both the code send and the validation use the reset
        // type.
        authCode_type = 4;
        final AlertDialog forget_dialog;
        View view_forget = getLayoutInflater().inflate(R.layout.forget_zhifu_psw_view, null);
        ((TextView) view_forget.findViewById(R.id.tv_dialogTitle)).setText("重设支付密码");
        et_authCode = (EditText) view_forget.findViewById(R.id.et_authCode);
        et_mobileMember = (EditText) view_forget.findViewById(R.id.et_userPhone);
        String mobile = UserUtil.getMobile(this);
        if (!"".equals(mobile)) {
            et_mobileMember.setText(mobile);
            et_mobileMember.setEnabled(false);
        }
        et_psw = (EditText) view_forget.findViewById(R.id.et_password);
        et_psw2 = (EditText) view_forget.findViewById(R.id.et_psw2);
        tv_sendAuthCode = (TextView) view_forget.findViewById(R.id.tv_sendAuthCode);
        tv_sendAuthCode.setOnClickListener(this);
        // Shares the btn_savePsw id, so onClick routes a tap here to CheckAuthCode, just as in the
        // setup dialog.
        Button btn_forget_saveForget = (Button) view_forget.findViewById(R.id.btn_savePsw);
        btn_forget_saveForget.setText("保存修改");
        btn_forget_saveForget.setOnClickListener(this);
        // Also stored in set_dialog so parseSaveResultInfo dismisses this dialog too.
        forget_dialog = set_dialog = new AlertDialog.Builder(this)
                .setView(view_forget)
                .create();
        forget_dialog.show();
    }

    /**
     * 输入支付密码的对话框
     */
    private void showInputPswDialog(final String payType, final String comId, final String comCash) {

        // The dialog shows dialogCash, the full total, while comCash, which may be only the
        // shortfall, goes to the confirm listener; for example it shows 45.5 and passes "15.5".
        final CustomDialog customDialog = new CustomDialog(this, R.layout.pay_inputpswdialog, 0.8f);
        ((TextView) customDialog.findViewById(R.id.tv_Dialog_Cash)).setText("￥" + dialogCash);
        ((TextView) customDialog.findViewById(R.id.tv_Dialog_Gold)).setText("" + jinbi + "金币");
        final EditText et_DialogPsw = (EditText) customDialog.findViewById(R.id.et_DialogPsw);
        customDialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new PayDialogCancelListener(this,customDialog));
        //点击忘记密码
        customDialog.findViewById(R.id.tv_Dialog_ForgetPsw).setOnClickListener(new PayDialogForgetPswListener(this,customDialog));
        //点击确认支付
        customDialog.findViewById(R.id.tv_Dialog_pay).setOnClickListener(new PayDialogConfirmListener(this,et_DialogPsw,customDialog,payType,comCash));
        // Only the cancel icon or a listener can close it.
        customDialog.setCanceledOnTouchOutside(false); // 点击外部不取消
        customDialog.show();
    }

    private void toOtherPay(final String type) {
        String nameType = "";
        // "c" is checked first, so "ac" is labelled Alipay and "ab" WeChat.
        if (type.contains("c")) {
            nameType = "支付宝支付";
        } else if (type.contains("b")) {
            nameType = "微信支付";
        }
        AlertDialog.Builder isContinueToRobBuilder = new AlertDialog.Builder(this);
        isContinueToRobBuilder.setTitle("余额不足是否使用" + nameType);
        isContinueToRobBuilder.setPositiveButton("确认", new PaySelectDialogClickListener(this,type))
                .setNegativeButton("取消", null).create().show();
    }

    /**
     * Sends the trade number to the WeChat prepay endpoint; WxPrepayListener handles the reply.
     */
    private void firstRequest(String out_trade_no) {

        WxPrepayRequest request = new WxPrepayRequest(this, Request.Method.POST, ServerUrls.WxPrepay,
                new WxPrepayListener(this), new NetworkErrorListener(this), out_trade_no);

        MyApplication.getmQueue().add(request);
    }

    private void sendAuthCode() {
        if (isSending) {
            return;
        }
        String phoneNum = et_mobileMember.getText().toString().trim();
        if (ValidateUtil.isMobileNO(phoneNum)) {
            toast("请输入正确的手机号");
        } else {
            // Flag and timer are set before the request is queued, so repeat taps are ignored from
            // this point on.
            isSending = true;
            mc.start();
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("mobile", phoneNum);
            map.put("type", authCode_type);
            // Posts the mobile number and authCode_type; the reply goes to PayJsonListener.
            MyApplication.addRequestQueue(new JsonObjectRequest(
                    Request.Method.POST, ServerUrls.SendAuthCodeUrl,
                    new JSONObject(map), new PayJsonListener(this),
                    new PayErrorListener(this)));
        }
    }

    private void initView() {
        ((ImageView) findViewById(R.id.iv_close)).setVisibility(View.INVISIBLE);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("付款");
        ll_jinbipay = (LinearLayout) findViewById(R.id.ll_jinbipay);
        tv_zhanghu_yue = (TextView) findViewById(R.id.tv_zhanghu_yue);
        tv_settlementCash = (TextView) findViewById(R.id.tv_settlementCash);
        rb_jinbiZhifu = (CheckBox) findViewById(R.id.rb_jinbiZhifu);
        tv_youfei = (TextView) findViewById(R.id.tv_youfei);
        // Shows "10.0" until onCreate overrides it for source 1.
        tv_youfei.setText(youfei + "");
        mPaybtn = (Button) findViewById(R.id.btn_toZhifu);
        mPaybtn.setOnClickListener(this);
        rg_pays = (RadioGroup) findViewById(R.id.rg_pays);
        // The group and each checkbox get separate listeners that coordinate which methods are
        // checked.
        rg_pays.setOnCheckedChangeListener(new YuePayRadioGroupListener(this));
        rb_aliPay = (CheckBox) findViewById(R.id.rb_aliPay);
        rb_weixinPay = (CheckBox) findViewById(R.id.rb_weixinPay);
        cb_yuePay = (CheckBox) findViewById(R.id.cb_yuePay);
        cb_yuePay.setOnCheckedChangeListener(new YuePayCheckedListener(this));
        rb_aliPay.setOnCheckedChangeListener(new WeixinPayCheckedListener(this));
        rb_weixinPay.setOnCheckedChangeListener(new AliPayCheckedListener(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settlement_order_activity);
        getSupportActionBar().hide();
        // The orderId extra is later sent as orderNum by createSerialNumber.
        orderId = getIntent().getStringExtra("orderId");
        // 结算金额
        Cash = getIntent().getDoubleExtra("Cash", 0);
        source = getIntent().getIntExtra("source", 0);
        // 收款方id
        memberId = getIntent().getIntExtra("memberId", 0);
        // 结算类型
        serialnumber = getIntent().getIntExtra("serialnumber", 0);

        // Views must exist before the text updates below.
        initView();
        dialogCash = Cash;
        // For example, Cash 25.5 shows "合计金额：￥25.5+0金币" while jinbi is 0.
        if (source == 1) {
            tv_youfei.setText("0");
            tv_settlementCash.setText("合计金额：￥" + Cash + "+" + jinbi + "金币");
        }

        // Types 4 and 5 hide the coin row and show a yuan-only total.
        if (serialnumber == 4 || serialnumber == 5) {
            ll_jinbipay.setVisibility(View.GONE);
            tv_settlementCash.setText("合计金额：￥" + Cash + "元");
        }
        // The WeChat client is created and then registered before any prepay request uses it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        regist();
        // Starts the balance fetch; yue stays empty until the reply arrives.
        getYue();

    }

    private void regist() {
        // 向微信注册应用
        api.registerApp(WxConstants.APP_ID);
    }

    private void getYue() {

        // POST to the balance endpoint; YueListener gets the reply.
        PayParamsRequest request = new PayParamsRequest(this, Request.Method.POST, ServerUrls.GetYue,
                new YueListener(this), new NetworkErrorListener(this));

        MyApplication.getmQueue().add(request);


    }




    @Override
    public void onClick(View v) {
        // 忽略快速重复点击
        if (!ClickUtils.isFastClick()) {
            // Taps that ClickUtils marks as fast repeats are dropped.
            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.tv_sendAuthCode://获取验证码
                    // 90000 ms in 1000 ms ticks gives a 90-second countdown; it must exist before
                    // sendAuthCode calls mc.start().
                    mc = new AuthCodeCountDownTimer(this, 90000, 1000);
                    sendAuthCode();
                    break;
                case R.id.btn_savePsw://验证验证码
                    CheckAuthCode();
                    break;
                case R.id.btn_toZhifu://去支付
                    // Balance payments first confirm that a password exists; the other methods
                    // skip that check.
                    if (cb_yuePay.isChecked()) {
                        PayPswInfoData(true);
                    } else {
                        toPay();
                    }
                    break;
            }
        }
    }

    public void toast(String text) {
        ToastUtil.showToast(text);
    }
    public void toPay() {
        // Codes: "a" balance only, "ab" and "ac" balance plus WeChat or Alipay, "b" WeChat, "c"
        // Alipay, and "d" nothing chosen.
        String payType;
        if (cb_yuePay.isChecked()) {
            // When both are checked, WeChat wins over Alipay.
            if (rb_weixinPay.isChecked()) {
                payType = "ab";
            } else if (rb_aliPay.isChecked()) {
                payType = "ac";
            } else {
                payType = "a";
            }
        } else {
            if (rb_weixinPay.isChecked()) {
                payType = "b";
            } else if (rb_aliPay.isChecked()) {
                payType = "c";
            } else {
                payType = "d";
            }
        }
        if ("d".equals(payType)) {
            toast("请选择支付方式");
            return;
        }
        payWayDownLoad(orderId, payType);
    }

    /**
     * Handler bound to this activity for payment results.
     */
    Handler mHandler = new PayResultHandler(this);
    Thread payThread;

    /**
     * Joins key="value" pairs with "&"; every value is wrapped in double quotes.
     */
    public String getOrderInfo(String subject, String body, String price) {

        // 签约合作者身份ID
        String orderInfo = "partner=" + "\"" + PARTNER + "\"";

        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + SELLER + "\"";

        // 商户网站唯一订单号
        String out_trade_no = "";
        // Source 0 generates a trade number, source 1 reuses key, and any other source leaves it
        // empty.
        if (source == 0) {

            out_trade_no = getOutTradeNo();

        } else if (source == 1) {

            out_trade_no = key;

        }
        orderInfo += "&out_trade_no=" + "\"" + out_trade_no + "\"";

        // 商品名称
        orderInfo += "&subject=" + "\"" + subject + "\"";

        // 商品详情
        orderInfo += "&body=" + "\"" + body + "\"";

        // 商品金额
        orderInfo += "&total_fee=" + "\"" + price + "\"";

        // Only source 1 sends a notify URL; every other source sends an empty one.
        String notify_url;
        // 服务器异步通知页面路径
        if (source == 1) {
            notify_url = ServerUrls.Alipay_Notify;

        } else {
            notify_url = "";

        }
        orderInfo += "&notify_url=" + "\"" + notify_url + "\"";

        // 服务接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";

        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";

        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";

        // 设置未付款交易的超时时间
        orderInfo += "&it_b_pay=\"30m\"";

        // 支付宝处理完请求后跳转的页面路径
        orderInfo += "&return_url=\"m.alipay.com\"";

        return orderInfo;
    }

    /**
     * 获取签名方式
     *
     */
    public String getSignType() {
        // Returns only the sign_type="RSA" fragment.
        String getSignType = "sign_type=" + "\"" + "RSA" + "\"";
        return getSignType;
    }

    /**
     * 生成商户订单号
     */
    public String getOutTradeNo() {
        // "MMddHHmmss" gives 10 digits; for example "0315142530" plus 1234567890 cut to 15
        // characters gives "031514253012345".
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss",
                Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);
        Random r = new Random();
        key = key + r.nextInt();
        key = key.substring(0, 15);
        return key;
    }

    @Override
    protected void onDestroy() {
        // mc is only created after a code tap, hence the null check.
        super.onDestroy();
        if (mc != null) {
            mc.cancel();
        }
    }
}
