/*
 * Runs the checkout screen for one order: it reads the amount, freight, gold count and order ids
 * from the launching intent, then asks the server for the account balance and gold balance. The
 * user picks a mix of account balance, WeChat, Alipay and gold. toPay turns that choice into a
 * short pay-type code and asks the server to settle. Listener classes then call back into the
 * package-private methods to continue with a WeChat request, an Alipay signing request, a
 * payment-password dialog or a pay-record request. Fields such as zhifuType, key, entity, jinbi
 * and the shared dialog inputs carry state between these steps. When balance is ticked, a payment
 * password must be set before paying. Setting one means sending a code first, then validating it.
 */
package com.example.mtw.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.example.mtw.BroadcastReceiver.SMSReceiver;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单结算
 *
 */
public class Settlement_Order_Activity extends AutoLayoutActivity implements View.OnClickListener {

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    /**
     * alipaySettlement needs PARTNER and SELLER to be non-empty. If either is empty it shows a
     * warning dialog instead of starting Alipay.
     */
    public static final String PARTNER = WxConstants.ALI_PARTNER;//支付宝商户号
    public static final String SELLER = WxConstants.ALI_SELLER;
    public static final String RSA_PUBLIC = "";

    private CheckBox rb_jinbiZhifu;
    TextView tv_jinbi_yue, tv_zhanghu_yue;
    private TextView tv_settlementCash;
    Button btn_savePsw;
    IWXAPI api;
    // 弹出支付密码设置框
    EditText et_authCode;
    private EditText et_mobileMember;
    private EditText et_psw, et_psw2;
    TextView tv_sendAuthCode;
    /**
     * Cash is the order amount before freight. onCreate sets it to 0 for type 1, so only freight
     * and gold remain in the checks in toPay and alipaySettlement.
     */
    double Cash;
    int type;
    String orderId = "";
    boolean isSending = false;
    /**
     * Parsed from the "freight" string extra in onCreate. It is added to Cash in most totals; type
     * 3 leaves it out.
     */
    double youfei = 0.00;// 运费
    int source = 0;// 0-订单结算，1-付款
    /**
     * Becomes out_trade_no in getOrderInfo and payNum in the new-order balance payment. It starts
     * empty, and nothing in this class assigns it.
     */
    String key = "";// 支付编号
    private String memberId = "";
    String zhifuType = "";
    private boolean isGetCode = false;
    /**
     * Sent as "type" when requesting and validating an SMS code. It is 5 for setting a first
     * payment password and 4 for resetting one.
     */
    private int authCode_type = 5;
    private String xianjin = "";
    String yue = "";
    CheckBox rb_aliPay, rb_weixinPay, cb_yuePay;
    AuthCodeCountDownTimer3 mc;// 倒计时
    private CustomDialog set_dialog;// 设置
    private SMSReceiver smsReceiver = new SMSReceiver();
    /**
     * Gold balance, compared with jinbi in toPay. It starts at 0, so toPay refuses any positive
     * jinbi until this field is updated.
     */
    int JinBiYue = 0;// 金币余额
    /**
     * Chooses the request shape in downFukuanData: 0 uses PaymentPasswordRequest, 1 posts a JSON
     * body. Any other value sends nothing.
     */
    private int isNewOrder = 0;// 0:旧订单;1:新订单
    String ordernumber = "";
    private TextView tv_youfei;
    private String money;
    private RadioGroup rg_pays;
    com.example.mtw.bean.WeChatResponse bean = new com.example.mtw.bean.WeChatResponse();
    com.example.mtw.bean.SettlementOrderEntity entity;
    /**
     * Cash amount shown in the password-input dialog. onCreate sets it to Cash + youfei, or to
     * Cash alone for type 3.
     */
    private Double dialogCash;
    private int jinbi;
    private String unpaidMoney;
    com.example.mtw.alipay.PayResult payResult;
    Thread payThread;
    Handler mHandler = new PayResultHandler(this);

    /*************************************支付宝*********************************************************/
    /**
     * create the order info. 创建订单信息
     *
     */
    public String getOrderInfo(String subject, String body, String price) {

        // 合作商户:PID
        String orderInfo = "partner=" + "\"" + PARTNER + "\"";

        // 卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + SELLER + "\"";

        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + (key.equals("") ? "" : key) + "\"";

        // 商品名称
        orderInfo += "&subject=" + "\"" + subject + "\"";

        // 商品详情
        orderInfo += "&body=" + "\"" + body + "\"";

        // 商品金额
        orderInfo += "&total_fee=" + "\"" + price + "\"";

        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + ServerUrls.Alipay_Notify + "\"";

        // 接口名称， 固定值
        orderInfo += "&service=" + "\"mobile.securitypay.pay\"";

        // 支付类型， 固定值
        orderInfo += "&payment_type=" + "\"1\"";

        // 参数编码， 固定值
        orderInfo += "&_input_charset=" + "\"utf-8\"";

        // 设置未付款交易的超时时间
        orderInfo += "&it_b_pay=\"30m\"";

        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
        orderInfo += "&return_url=\"m.alipay.com\"";

        // Gives a string like
        // partner="…"&seller_id="…"&out_trade_no="…"&…&return_url="m.alipay.com", with each value
        // in double quotes. alipaySettlement sends this exact string to the server to be signed,
        // so the field order and quoting must not change between signing and payment.
        return orderInfo;
    }

    /**
     * get the out_trade_no for an order. 获取外部订单号
     *
     */
    public String getOutTradeNo() {
        // Makes a 10-character month-day-hour-minute-second prefix, then appends a random int and
        // keeps the first 15 characters. Example: "0314093015" + "1234567890" gives
        // "031409301512345". A negative int adds a '-' that takes up one of the kept characters.
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);

        java.util.Random r = new java.util.Random();
        key += r.nextInt();
        key = key.substring(0, 15);
        return key;
    }

    /**
     * get the sign type we use. 获取签名方式
     *
     */
    public String getSignType() {
        // Gives the sign_type pair that is appended next to a signed Alipay order string.
        return "sign_type=\"RSA\"";
    }

    /**
     * Second step of setting or resetting a password. It only runs after parseJson has seen code
     * "00" for a sent code. It then checks, in order: code present, both passwords present, length
     * at least 6, passwords equal. It stops at the first failure. It reads the et_* fields, so it
     * uses whichever dialog last assigned them.
     */
    private void CheckAuthCode() {
        if (isGetCode) {
            String mobile = et_mobileMember.getText().toString().trim();
            String authCode = et_authCode.getText().toString().trim();
            String psw = et_psw.getText().toString().trim();
            String psw2 = et_psw2.getText().toString().trim();

            if ("".equals(authCode)) {
                MToast("请输入手机接收到的验证码");
                return;
            }

            if ("".equals(psw) | "".equals(psw2)) {
                MToast("密码不能为空");
                return;
            }

            if (psw.length() < 6) {
                ToastUtil.showToast("密码最少设置6位");
                return;
            }

            if (!psw.equals(psw2)) {
                MToast("两次密码不一样哦!");
                return;
            }

            // Validates the code for the same mobile and authCode_type used when the code was
            // sent. The typed password goes to the listener rather than into this request.
            Map<String, Object> params = new HashMap<>();
            params.put("mobile", mobile);
            params.put("code", authCode);
            params.put("type", authCode_type);
            JsonObjectRequest request = new JsonObjectRequest(Method.POST,
                    ServerUrls.ValidateCode, new JSONObject(params),
                    new PasswordVerifyListener(this, psw),
                    new NetworkErrorListener(Settlement_Order_Activity.this));
            MyApplication.getmQueue().add(request);
        } else {
            ToastUtil.showToast("请先获取验证码");
        }
    }

    /**
     * 解析验证码请求结果
     *
     * @param json
     */
    final void parseJson(JSONObject json) {
        String msg = json.optString("msg");
        String code = json.optString("code");

        // Codes "01", "02", "03" and any other value except "00" all do the same thing. They run
        // the countdown's finish step at once, cancel it, and show the server message. Only "00"
        // marks that a code was received.
        if (code.equals("01")) {

            // 重置等待时间
            mc.onFinish();
            mc.cancel();
            MToast(msg);
        } else if (code.equals("02")) {

            // 重置等待时间
            mc.onFinish();
            mc.cancel();
            MToast(msg);
        } else if (code.equals("03")) {

            // 重置等待时间
            mc.onFinish();
            mc.cancel();
            MToast(msg);
        } else if (code.equals("00")) {// 成功

            isGetCode = true; // 设置已经获取验证码

        } else {// 失败

            // 重置等待时间
            mc.onFinish();
            mc.cancel();
            MToast(msg);
        }
    }

    /**
     * 信息提示
     *
     * @param msg
     */
    final void MToast(String msg) {
        ToastUtil.showToast(msg);
    }

    // 向服务器发送请求检测支付密码是否存在
    final void PayPswInfoData(boolean isToPay) {
        // Fetches the password status for the current token. PayInfoResponseListener gets isToPay
        // so that parsePayInfo knows whether to go on to toPay.
        String token = UserUtil.getToken(this);
        String url = String.format(ServerUrls.PayPsw_Info_Url, token);

        StringRequest request = new StringRequest(url, new PayInfoResponseListener(this, isToPay), new com.example.mtw.common.NetworkErrorListener(Settlement_Order_Activity.this));
        MyApplication.getmQueue().add(request);
    }

    // 设置支付密码框
    private void ShowSetPswDialog() {
        // Builds a fresh dialog and points the shared et_* and button fields at its views.
        // CheckAuthCode and sendAuthCode then read this dialog's inputs. authCode_type is expected
        // to be 5 here, which parsePayInfo sets just before calling.
        set_dialog = new CustomDialog(Settlement_Order_Activity.this, R.layout.forget_zhifu_psw_view, 0.7f);
        TextView tv_dialogTitle = (TextView) set_dialog.findViewById(R.id.tv_dialogTitle);
        tv_dialogTitle.setText("设置支付密码");
        et_authCode = (EditText) set_dialog.findViewById(R.id.et_authCode);
        et_mobileMember = (EditText) set_dialog.findViewById(R.id.et_userPhone);
        et_psw = (EditText) set_dialog.findViewById(R.id.et_password);
        et_psw2 = (EditText) set_dialog.findViewById(R.id.et_psw2);
        tv_sendAuthCode = (TextView) set_dialog.findViewById(R.id.tv_sendAuthCode);

        tv_sendAuthCode.setOnClickListener(this);
        btn_savePsw = (Button) set_dialog.findViewById(R.id.btn_savePsw);
        btn_savePsw.setEnabled(true);
        btn_savePsw.setBackgroundResource(R.drawable.button_shadow);
        btn_savePsw.setText("保存");
        btn_savePsw.setOnClickListener(this);

        String mobile = UserUtil.getMobile(this);
        // A stored mobile number is filled in and locked, so the code is sent to the account's own
        // number.
        if (!"".equals(mobile)) {
            et_mobileMember.setText(mobile);
            et_mobileMember.setEnabled(false);
        }
        set_dialog.setOnDismissListener(new DialogDismissListener2(this));

        set_dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while isFastClick returns true, which stops double submits of sends
        // and payments.
        if (!ClickUtils.isFastClick()) {
            switch (v.getId()) {

                case R.id.iv_back:
                    this.finish();
                    break;
                case R.id.tv_sendAuthCode:
                    // A new 90-second timer with 1-second ticks is made on every send click.
                    // sendAuthCode calls mc.start(), so mc must exist before that call.
                    mc = new AuthCodeCountDownTimer3(this, 90000, 1000);

                    sendAuthCode();
                    break;
                case R.id.btn_savePsw:

                    CheckAuthCode();

                    break;

                case R.id.btn_toZhifu:

                    // 使用余额支付时先检测支付密码
                    if (cb_yuePay.isChecked()) {
                        PayPswInfoData(true);
                    } else {
                        toPay();
                    }

                    break;

                default:
                    break;
            }
        }

    }

    // 跳转到支付的具体流程
    private void toPay() {
        // The local variable hides the field of the same name. downData copies the chosen code
        // into the field, which alipaySettlement reads later.
        String zhifuType = "";

        // Codes: balance with WeChat "ab", balance with Alipay "ac", balance alone "a", WeChat
        // "b", Alipay "c", nothing chosen "d".
        if (cb_yuePay.isChecked()) {
            if (rb_weixinPay.isChecked()) {
                zhifuType = "ab";
            } else if (rb_aliPay.isChecked()) {
                zhifuType = "ac";
            } else {
                zhifuType = "a";
            }
        } else {
            if (rb_weixinPay.isChecked()) {
                zhifuType = "b";
            } else if (rb_aliPay.isChecked()) {
                zhifuType = "c";
            } else {
                zhifuType = "d";
            }
        }

        // "d" is allowed only when there is nothing to pay in cash. Example: Cash 0 and youfei 0
        // settles with gold only; Cash 0 and youfei 5 shows "请选择支付方式".
        if (zhifuType.equals("d")) {
            if (Cash == 0 && youfei == 0) {

                downData(orderId, zhifuType);
            } else {
                MToast("请选择支付方式");
            }
        } else {

            // Every code other than "d" needs the gold box ticked and jinbi no larger than the
            // gold balance. Example: jinbi 50 with a balance of 30 shows the insufficient-gold
            // toast.
            if (!rb_jinbiZhifu.isChecked()) {
                MToast("本次交易需要支付金币，请选择金币支付");
            } else {
                if (jinbi > JinBiYue) {
                    MToast("金币不足,请先充值");
                } else {

                    // 下载数据
                    downData(orderId, zhifuType);
                }
            }
        }

    }

    /**
     * 微信支付
     *
     */
    final void weChatSettlement() {
        firstRequest();
    }

    /**
     * 微信支付第一次请求结算订单API
     *
     */
    private void firstRequest() {
        // "1" tells the WeChat request that the account balance also pays part, matching the "ab"
        // code.
        String isYuePay = cb_yuePay.isChecked() ? "1" : "0";
        BalanceParamsRequest request = new BalanceParamsRequest(Settlement_Order_Activity.this,
                Method.POST, ServerUrls.GetWeChatPay, new WechatPayResponseListener(this),
                new com.example.mtw.common.NetworkErrorListener(this), isYuePay);
        MyApplication.getmQueue().add(request);
    }

    /**
     * 支付宝支付
     *
     */
    final void alipaySettlement() {

        // The amount depends on zhifuType, which downData set. For "ab"/"ac" the amount comes from
        // entity.getCha(), so entity must already be filled in. For "a" and "b" the amount stays
        // an empty string.
        if (!TextUtils.isEmpty(PARTNER) && !TextUtils.isEmpty(SELLER)) {
            Double alipayCash = 0.0d;
            String money = "";
            if (zhifuType.equals("ab") | zhifuType.equals("ac")) {

                money = entity.getCha();

                // 去掉"￥"
                money = money.substring(1, money.length() - 2);

            } else if (zhifuType.equals("c")) {

                // Type 3 pays without freight, every other type with it. Example: Cash 20.5 and
                // youfei 5 gives alipayCash 25.5, and money becomes "25.5".
                if (type == 1) {
                    alipayCash = Cash + youfei;
                } else if (type == 3) {
                    alipayCash = Cash;
                } else {
                    alipayCash = Cash + youfei;
                }

                // 金额转成字符串
                money += alipayCash;
            }

            // 服务器获取订单信息签名
            String orderInfo = getOrderInfo("优品汇产品购买", "优品汇的产品", money);
            // The unsigned order string is sent under pendingSignStr. The listener keeps the same
            // orderInfo, presumably to join it with the returned signature.
            Map<String, Object> params = new HashMap<>();
            params.put("pendingSignStr", orderInfo);
            JsonObjectRequest request = new JsonObjectRequest(Method.POST, "http://pay.shop.example/api/Alipay/AlipaySign", new JSONObject(params),
                    new AlipayOrderResponseListener(this, orderInfo), new NetworkErrorListener(this));
            MyApplication.getmQueue().add(request);
        } else {
            new AlertDialog.Builder(this).setTitle("警告")
                    .setMessage("正在更新中客官请稍等")
                    .setPositiveButton("确定",
                            new FinishClickListener(this)).show();
        }
    }

    /**
     * 产生支付流水号
     *
     * @param type        支付方式
     * @param payNum      订单号
     * @param cash        现金支付的金额
     * @param unpaidMoney 待支付资金数额
     */
    final void createSerialNumber(String type, String payNum, String cash, String unpaidMoney) {
        // Creates a pay record on the server. orderNum comes from the ordernumber field and gold
        // from the jinbi field; payNum only goes to the listener. businessType 3, tokenType 1 and
        // receiveMemberId 0 are fixed.
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserUtil.getToken(Settlement_Order_Activity.this));
        params.put("tokenType", 1);
        params.put("businessType", 3);
        params.put("orderNum", ordernumber);
        params.put("receiveMemberId", 0);
        params.put("payWay", type);
        params.put("unpaidMoney", unpaidMoney);// 待支付的资金
        params.put("money", cash);// 本次交易中的RMB支付
        params.put("gold", jinbi);// 金币支付
        JSONObject object = new JSONObject(params);
        JsonObjectRequest request = new JsonObjectRequest(Method.POST, ApiUrls.PayHistoryCreate_Url, object,
                new PayNumResponseListener2(this, payNum), new NetworkErrorListener(
                Settlement_Order_Activity.this));
        MyApplication.getmQueue().add(request);
    }

    private void regist() {
        // Registers the app id with the WeChat API object that onCreate has just created. It must
        // run after createWXAPI.
        api.registerApp(WxConstants.APP_ID);
    }

    /**
     * 检测支付密码是否已设置
     */
    final void parsePayInfo(String payInfo, boolean isToPay) {
        // Expects {"res": {"hasPayPassword": …, "pwd": …}}. A missing key throws JSONException,
        // which is only printed, so neither the dialog nor the payment starts.
        String hasPayPassword = "";
        String payPwd = "";
        try {
            JSONObject object = new JSONObject(payInfo);
            JSONObject res = object.getJSONObject("res");
            hasPayPassword = res.getString("hasPayPassword");
            payPwd = res.getString("pwd");

            // "0" means no password is set. authCode_type goes to 5 before the dialog opens, so
            // the code request and validation use the set-password type. Any other value counts as
            // set.
            if ("0".equals(hasPayPassword)) {
                authCode_type = 5;
                ShowSetPswDialog();
            } else {
                if (isToPay) {
                    toPay();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 支付密码请求数据是否成功
     *
     * @param saveResult
     */
    final void parseSaveResultInfo(String saveResult) {
        // Reads the "mes" message, shows it, and closes set_dialog. set_dialog must have been
        // created by one of the two dialog builders.
        try {
            JSONObject object = new JSONObject(saveResult);
            String statues = object.getString("mes");
            MToast(statues);
            set_dialog.dismiss();

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    // 保存设置密码
    final void savePsw(String psw) {
        // Token and password are filled into the SavePayPsw_Url template, and the request is sent
        // as a string request.
        String token = UserUtil.getToken(Settlement_Order_Activity.this);
        String url = String.format(ServerUrls.SavePayPsw_Url, token, psw);
        StringRequest request = new StringRequest(url, new SaveResultListener(
                this), new NetworkErrorListener(Settlement_Order_Activity.this));
        MyApplication.getmQueue().add(request);

    }

    /***
     * 请求订单结算
     *
     * @param orderId
     * @param ordertype
     */
    private void downData(String orderId, String ordertype) {
        // The code is stored before any request so that later response steps can read it. This
        // happens even when source is 1, in which case no request is sent at all.
        this.zhifuType = ordertype;

        if (source == 0) {
            // 来自订单支付界面
            String token = UserUtil.getToken(this);
            // The template is filled in this order: token, orderId, pay-type code, ordernumber.
            String url = String.format(ServerUrls.SettlementOrder_Url, token, orderId, ordertype, ordernumber);
            StringRequest request = new StringRequest(url, new PayInfoResponseListener2(this), new NetworkErrorListener(this));
            MyApplication.getmQueue().add(request);
        }
    }

    // 余额付清支付
    final void downFukuanData(String payPwd, String zhifuType, String cash, String orderId, String orderNum) {
        // Only isNewOrder 0 or 1 sends anything. The new-order body takes payNum from the key
        // field, orderNum from ordernumber and gold from jinbi. The cash and payPwd arguments are
        // used as given.
        if (isNewOrder == 0) {
            PaymentPasswordRequest request = new PaymentPasswordRequest(this, Method.POST, ServerUrls.YueFukuan_Url, new PaySubmitListener(this, zhifuType, cash, orderNum), new NetworkErrorListener(
                    Settlement_Order_Activity.this), payPwd);
            MyApplication.getmQueue().add(request);

        } else if (isNewOrder == 1) {

            // 新支付结算
            Map<String, Object> params = new HashMap<>();
            params.put("businessType", "6");
            params.put("money", cash);// 余额支付金额
            params.put("payNum", key);
            params.put("payPwd", payPwd);
            params.put("memberId", "");
            params.put("receiveMemberId", "0");
            params.put("token", UserUtil.getToken(this));
            params.put("tokenType", 1);
            params.put("orderNum", ordernumber);
            params.put("gold", jinbi);
            JSONObject object = new JSONObject(params);
            JsonObjectRequest request = new JsonObjectRequest(Method.POST, ServerUrls.Yue_PayUrl, object, new SettlementResponseListener2(this), new NetworkErrorListener(Settlement_Order_Activity.this));
            MyApplication.getmQueue().add(request);
        }
    }

    /**
     * 发送手机验证数据
     *
     */
    private void sendAuthCode() {
        // isSending is set to true when a send starts, so later taps do nothing while it stays
        // true. mc.start() runs before the request is queued.
        if (!isSending) {
            String mobileNum = et_mobileMember.getText().toString().trim();
            if (ValidateUtil.isMobileNO(mobileNum)) {
                ToastUtil.showToast("请输入正确的手机号");
            } else {
                isSending = true;
                mc.start();
                Map<String, Object> params = new HashMap<>();
                params.put("mobile", mobileNum);
                params.put("type", authCode_type);
                JsonObjectRequest request = new JsonObjectRequest(Method.POST,
                        ServerUrls.SendAuthCodeUrl, new JSONObject(params),
                        new OrderInfoResponseListener(this),
                        new SettlementErrorListener(this));

                MyApplication.addRequestQueue(request);
            }
        }
    }

    /**
     * Same layout as the set dialog, titled for a reset. Setting authCode_type to 4 first makes
     * the following send and validation use the reset type. The et_* fields are reassigned to this
     * dialog's views.
     */
    final void showResetDialog() {
        // 输入支付密码并重置支付密码
        authCode_type = 4;
        set_dialog = new CustomDialog(Settlement_Order_Activity.this, R.layout.forget_zhifu_psw_view, 0.7f);
        TextView tv_dialogTitle = (TextView) set_dialog.findViewById(R.id.tv_dialogTitle);
        tv_dialogTitle.setText("重设支付密码");
        et_authCode = (EditText) set_dialog.findViewById(R.id.et_authCode);
        et_mobileMember = (EditText) set_dialog.findViewById(R.id.et_userPhone);

        String mobile = UserUtil.getMobile(this);
        if (!"".equals(mobile)) {
            et_mobileMember.setText(mobile);
            et_mobileMember.setEnabled(false);
        }

        et_psw = (EditText) set_dialog.findViewById(R.id.et_password);
        et_psw2 = (EditText) set_dialog.findViewById(R.id.et_psw2);
        tv_sendAuthCode = (TextView) set_dialog.findViewById(R.id.tv_sendAuthCode);

        tv_sendAuthCode.setOnClickListener(this);
        btn_savePsw = (Button) set_dialog.findViewById(R.id.btn_savePsw);
        btn_savePsw.setText("保存修改");
        btn_savePsw.setOnClickListener(this);

        set_dialog.setOnDismissListener(new CancelCountdownOnDismissListener(this));
        set_dialog.show();
    }

    /***********************
     * 支付的金额输入弹窗
     *
     * @param zhifuType
     * @param orderNum
     * @param payNum
     * @param cash
     */
    final void showInputPswDialog(String zhifuType, String orderNum, String payNum, String cash) {
        // Called from response listeners, which may return after the activity has begun finishing.
        // Showing a dialog on a finishing activity can fail, so the check skips it.
        if (!isFinishing()) {
            CustomDialog inputpswdialog = new CustomDialog(this, R.layout.pay_inputpswdialog, 0.8f);
            TextView tv_DialogCash = (TextView) inputpswdialog.findViewById(R.id.tv_Dialog_Cash);
            // Shows the amount as "￥" plus the Double value. Example: a dialogCash of 25.0 shows
            // "￥25.0", followed by the jinbi gold count.
            tv_DialogCash.setText("￥" + dialogCash);
            TextView tv_DialogGold = (TextView) inputpswdialog.findViewById(R.id.tv_Dialog_Gold);
            tv_DialogGold.setText(jinbi + "金币");

            EditText et_dialogPsw = (EditText) inputpswdialog.findViewById(R.id.et_DialogPsw);

            View iv_dialogCancel = inputpswdialog.findViewById(R.id.iv_dialog_cancel);
            iv_dialogCancel.setOnClickListener(new DismissDialogClickListener2(this, inputpswdialog));

            View tv_dialogForgetPsw = inputpswdialog.findViewById(R.id.tv_Dialog_ForgetPsw);
            tv_dialogForgetPsw.setOnClickListener(new ResetDialogClickListener(this, inputpswdialog));

            View tv_dialogPay = inputpswdialog.findViewById(R.id.tv_Dialog_pay);
            // The confirm listener gets the password field, the dialog and all four payment
            // values, so the payment can go on from there.
            tv_dialogPay.setOnClickListener(new PasswordConfirmListener(this, et_dialogPsw, inputpswdialog, zhifuType, orderNum, payNum, cash));

            // Touching outside does not close it; only the cancel view or a listener can.
            inputpswdialog.setCanceledOnTouchOutside(false);
            inputpswdialog.show();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settlement_order_activity);
        getSupportActionBar().hide();
        // Every value here comes from the launching intent. The int and double extras default to
        // 0; the string extras have no default.
        orderId = getIntent().getStringExtra("orderId");
        ordernumber = getIntent().getStringExtra("ordernumber");
        jinbi = getIntent().getIntExtra("jinbi", 0);
        type = getIntent().getIntExtra("type", 0);
        Cash = getIntent().getDoubleExtra("Cash", 0);
        source = getIntent().getIntExtra("source", 0);
        memberId = getIntent().getStringExtra("memberId");
        isNewOrder = getIntent().getIntExtra("isNewOrder", 0);
        // The "freight" extra must be a numeric string. parseDouble throws on a missing or
        // non-numeric value, and the activity fails to open.
        youfei = Double.parseDouble(getIntent().getStringExtra("freight"));

        // initView runs after youfei is parsed because it writes youfei into tv_youfei.
        initView();
        dialogCash = Cash + youfei;
        // Example: Cash 20, youfei 5, jinbi 10 shows "待支付：¥25.0+10金币".
        tv_settlementCash.setText("待支付：" + "¥" + (Cash + youfei) + "+"
                + jinbi + "金币");

        // Type 1 zeroes Cash after the label is set, so the label keeps the original total while
        // toPay and alipaySettlement see only freight. Type 1 also ticks gold and unticks balance.
        // Type 3 leaves freight out of both the dialog amount and the label, e.g. "¥20.0+10金币".
        if (type == 1) {
            Cash = 0;
            rb_jinbiZhifu.setChecked(true);
            cb_yuePay.setChecked(false);
        } else if (type == 3) {
            dialogCash = Cash;
            tv_settlementCash.setText("待支付：" + "¥" + Cash + "+"
                    + jinbi + "金币");
        }
        // The WeChat API object is created and registered here, before any payment click can reach
        // weChatSettlement.
        api = WXAPIFactory.createWXAPI(Settlement_Order_Activity.this, WxConstants.APP_ID);
        regist();
        getYue();
        getJinBiYue();
    }

    private void getYue() {
        // The request class adds the token. BalanceResponseListener handles the balance reply.
        TokenParamsRequest2 request = new TokenParamsRequest2(this, Method.POST,
                ServerUrls.GetYue, new BalanceResponseListener(this),
                new NetworkErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    private void getJinBiYue() {
        // The token is sent in a JSON body. GoldCountResponseListener handles the reply that
        // toPay's gold check depends on.
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserUtil.getToken(this));
        JsonObjectRequest request = new JsonObjectRequest(Method.POST, ServerUrls.Member_GetJinbiByToken, new JSONObject(params),
                new GoldCountResponseListener(this), new NetworkErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    private void initView() {

        ImageView iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_close.setVisibility(View.INVISIBLE);
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        // Source 1 uses the "付款" title; any other value uses "订单结算".
        if (source == 1) {
            TextView tv_title = (TextView) findViewById(R.id.tv_title);
            tv_title.setText("付款");
        } else {
            TextView tv_title = (TextView) findViewById(R.id.tv_title);
            tv_title.setText("订单结算");
        }

        tv_jinbi_yue = (TextView) findViewById(R.id.tv_jinbi_yue);
        tv_zhanghu_yue = (TextView) findViewById(R.id.tv_zhanghu_yue);
        tv_settlementCash = (TextView) findViewById(R.id.tv_settlementCash);
        rb_jinbiZhifu = (CheckBox) findViewById(R.id.rb_jinbiZhifu);
        tv_youfei = (TextView) findViewById(R.id.tv_youfei);
        tv_youfei.setText("" + youfei);

        Button btn_toZhifu = (Button) findViewById(R.id.btn_toZhifu);
        btn_toZhifu.setOnClickListener(this);

        rg_pays = (RadioGroup) findViewById(R.id.rg_pays);
        rg_pays.setOnCheckedChangeListener(new PayMethodGroupListener(this));

        rb_aliPay = (CheckBox) findViewById(R.id.rb_aliPay);
        rb_weixinPay = (CheckBox) findViewById(R.id.rb_weixinPay);

        cb_yuePay = (CheckBox) findViewById(R.id.cb_yuePay);
        // Listeners on the balance, Alipay and WeChat boxes and on the radio group react to
        // selection changes. toPay only reads the final checked states.
        cb_yuePay.setOnCheckedChangeListener(new YuePayCheckedListener2(this));

        rb_aliPay.setOnCheckedChangeListener(new AliPayCheckedListener2(this));
        rb_weixinPay.setOnCheckedChangeListener(new WeixinPayCheckedListener(this));

        // The SMS receiver registered here is unregistered in onDestroy. AuthCodeReceiver handles
        // messages it receives.
        smsReceiver.registerReceiver(this)
                .setOnReceivedMessageListener(new AuthCodeReceiver(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mc stays null until the first send-code click, so this check is needed before
        // cancelling.
        if (mc != null) {
            mc.cancel();
        }
        unregisterReceiver(smsReceiver);
    }
}
