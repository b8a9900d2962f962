/*
 * Reads the amount and payee from the intent, registers the WeChat API and asks for the balance,
 * then lets the member pick how to pay. toPay turns the checked boxes into a type code: b and c go
 * straight to createLiushuiNumber; a, and ab/ac when the balance covers Cash, open the
 * balance-only password dialog; ab/ac with a short balance open a password dialog for the rest.
 * Replies are handled by separate listener classes that call back into the package-private final
 * methods here. Setting a payment password runs PayPswInfoData, parsePayInfo, showPswDialog,
 * sendAuthCode, CheckAuthCode, savePsw, then parseSaveResultInfo.
 */
package com.example.mtw.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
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
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.bean.WeChatResponse;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.ClickUtils;
import com.example.mtw.common.DefaultErrorListener;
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
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pays a store directly (付款), after scanning the store's collect code: the amount (extra "Cash"),
 * the store's member id (extra "memberId") and source 1 (extra "source"). Pays with the balance
 * (payment password), WeChat, Alipay, or the balance plus WeChat/Alipay for the rest; also sets or
 * resets the payment password.
 */
public class FukuanSettle_Activity extends AutoLayoutActivity implements View.OnClickListener {

    /**
     * The three pay choices, read only in toPay; the balance box can be checked together with
     * WeChat or Alipay.
     */
    CheckBox rb_aliPay, rb_weixinPay, cb_yuePay;
    TextView tv_sendAuthCode, tv_zhanghu_yue;
    Button btn_savePsw;
    /**
     * While true, sendAuthCode returns at once, so a second tap cannot send another code.
     */
    boolean isSending = false;
    AuthCodeCountDownTimer mc;// 倒计时
    /**
     * Stays "" until the balance reply fills it; toPay reads "" as a balance of 0.
     */
    String yue = "";// 余额
    /**
     * Read by getOrderInfo as the Alipay out_trade_no.
     */
    String key = "";// 支付流水号
    double Cash;// 付款金额
    int source = 0;// 0-订单结算，1-付款
    IWXAPI api;
    WeChatResponse bean = new WeChatResponse();
    Handler mHandler = new FukuanSettleResultHandler(this);

    private String memberId = "";// 收款方id
    /**
     * Set by createLiushuiNumber and read later by alipaySettlement as the total_fee, so an Alipay
     * order uses the amount of the last serial number created.
     */
    private String money = "";// 本次交易中的现金支付金额
    /**
     * "0" for a pure WeChat or Alipay payment; for a mixed one toPay sets it to the whole balance
     * string, e.g. "30" when the balance is 30.
     */
    private String unpaidMoney = "0";// 余额支付的部分
    private EditText et_authCode, et_mobileMember, et_psw, et_psw2;
    private boolean isGetCode = false;
    /**
     * 5 when setting a first password, 4 when resetting; sent as type both when the code is
     * requested and when it is checked.
     */
    private int authCode_type = 5;
    private CustomDialog set_dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settlement_order_activity);
        getSupportActionBar().hide();
        // 0 when the extra is absent, which the title shows as "¥0.0".
        Cash = getIntent().getDoubleExtra("Cash", 0);
        source = getIntent().getIntExtra("source", 0);
        // Sent as receiveMemberId by yuePay and createLiushuiNumber; null if the extra is missing.
        memberId = getIntent().getStringExtra("memberId");

        initView();
        api = WXAPIFactory.createWXAPI(this, WxConstants.APP_ID);
        api.registerApp(WxConstants.APP_ID);
        // Asked only after initView, so the views exist before the balance reply can come back.
        getYue();
    }

    private void initView() {
        ((ImageView) findViewById(R.id.iv_close)).setVisibility(View.INVISIBLE);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("付款");
        // 直接付款不用金币
        findViewById(R.id.ll_jinbipay).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_settlementCash)).setText("待支付：" + "¥" + Cash);
        tv_zhanghu_yue = (TextView) findViewById(R.id.tv_zhanghu_yue);
        ((Button) findViewById(R.id.btn_toZhifu)).setOnClickListener(this);

        ((RadioGroup) findViewById(R.id.rg_pays)).setOnCheckedChangeListener(new YuePayRadioGroupListener(this));
        rb_aliPay = (CheckBox) findViewById(R.id.rb_aliPay);
        rb_weixinPay = (CheckBox) findViewById(R.id.rb_weixinPay);
        cb_yuePay = (CheckBox) findViewById(R.id.cb_yuePay);
        cb_yuePay.setOnCheckedChangeListener(new YuePayCheckedListener(this));
        // 微信与支付宝只能选一个
        rb_aliPay.setOnCheckedChangeListener(new WeixinCheckedListener(this));
        rb_weixinPay.setOnCheckedChangeListener(new AliPayCheckedListener(this));
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtils counts as too fast are ignored, for every button here including the
        // password dialog's send and save.
        if (!ClickUtils.isFastClick()) {
            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.tv_sendAuthCode:
                    // A 90-second countdown ticking each second; sendAuthCode starts it only when
                    // a code is actually requested.
                    mc = new AuthCodeCountDownTimer(this, 90000, 1000);
                    sendAuthCode();
                    break;
                case R.id.btn_savePsw:
                    CheckAuthCode();
                    break;
                case R.id.btn_toZhifu:
                    toPay();
                    break;
                default:
                    break;
            }
        }
    }

    private void getYue() {
        TokenParamsRequest request = new TokenParamsRequest(this, Method.POST, ServerUrls.GetYue,
                new FukuanSettleBalanceListener(this), new DefaultErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /**
     * a: balance only; b/c: WeChat/Alipay; ab/ac: the balance, then WeChat/Alipay for what it
     * leaves unpaid.
     */
    private void toPay() {
        // For example, the balance box with WeChat gives "ab" and WeChat alone gives "b"; with
        // none of the three checked a toast asks for a method.
        String type;
        if (cb_yuePay.isChecked()) {
            if (rb_weixinPay.isChecked()) {
                type = "ab";
            } else if (rb_aliPay.isChecked()) {
                type = "ac";
            } else {
                type = "a";
            }
        } else {
            if (rb_weixinPay.isChecked()) {
                type = "b";
            } else if (rb_aliPay.isChecked()) {
                type = "c";
            } else {
                ToastUtil.showToast("请选择支付方式");
                return;
            }
        }

        // The pure paths reset unpaidMoney to "0" so a figure left by an earlier mixed attempt is
        // not sent; payWay is "2" for WeChat and "1" for Alipay.
        if ("b".equals(type)) {
            unpaidMoney = "0";
            // Cash + "" is the double's string form: 10 gives "10.0" and 12.5 gives "12.5".
            createLiushuiNumber("2", type, Cash + "");
        } else if ("c".equals(type)) {
            unpaidMoney = "0";
            createLiushuiNumber("1", type, Cash + "");
        } else {
            double balance = TextUtils.isEmpty(yue) ? 0 : Double.parseDouble(yue);
            // Type "a" always takes the balance-only dialog, even when the balance is short; ab or
            // ac with balance 60 and Cash 50 also pay from the balance alone.
            if ("a".equals(type) || balance >= Cash) {
                // 余额足够，仅余额支付
                showInputPswDialog(Cash + "");
            } else {
                // 余额不足，其余用微信或支付宝支付
                unpaidMoney = yue;
                // BigDecimal.valueOf works from each double's decimal string, so Cash 0.3 and
                // balance 0.1 give "0.2" rather than the 0.19999999999999998 that plain double
                // subtraction gives.
                showVerifyPswDialog("ab".equals(type) ? "2" : "1", type,
                        BigDecimal.valueOf(Cash).subtract(BigDecimal.valueOf(balance)).toPlainString());
            }
        }
    }

    /** The balance-only password dialog. */
    private void showInputPswDialog(String money) {
        // No dialog is shown once the screen is finishing.
        if (!isFinishing()) {
            CustomDialog inputpswdialog = new CustomDialog(this, R.layout.pay_inputpswdialog, 0.8f);
            ((TextView) inputpswdialog.findViewById(R.id.tv_Dialog_Cash)).setText("￥" + money);
            EditText et_dialogPsw = (EditText) inputpswdialog.findViewById(R.id.et_DialogPsw);
            inputpswdialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new DismissDialogClickListener(this, inputpswdialog));
            inputpswdialog.findViewById(R.id.tv_Dialog_ForgetPsw).setOnClickListener(new DismissAndResetClickListener(this, inputpswdialog));
            inputpswdialog.findViewById(R.id.tv_Dialog_pay).setOnClickListener(new PayPasswordConfirmListener(this, et_dialogPsw, inputpswdialog, money));
            // Touching outside the dialog does not close it.
            inputpswdialog.setCanceledOnTouchOutside(false);
            inputpswdialog.show();
        }
    }

    /** The password dialog before a balance plus WeChat/Alipay payment; money is the rest to pay. */
    private void showVerifyPswDialog(String payWay, String type, String money) {
        EditText editText = new EditText(this);
        // A numeric password field, so the typed digits are masked.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The null listener on the negative button makes it just dismiss the dialog.
        new AlertDialog.Builder(this).setTitle("请输入支付密码")
                .setView(editText)
                .setPositiveButton("确定", new PasswordDialogConfirmListener(this, editText, payWay, type, money))
                .setNegativeButton("取消", null)
                .show();
    }

    /** Pays the store from the balance. */
    final void yuePay(String payPwd, String money) {
        // The password goes into the JSON body as typed, together with the token, payee and
        // amount.
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserUtil.getToken(this));
        params.put("receiveMemberId", memberId);
        params.put("money", money);
        params.put("payPwd", payPwd);
        JsonObjectRequest request = new JsonObjectRequest(Method.POST, ServerUrls.ScaneYuePay_Url, new JSONObject(params),
                new SettlementResponseListener(this), new DefaultErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /** Creates the payment's serial number; the reply starts the WeChat or Alipay payment. */
    final void createLiushuiNumber(String payWay, String type, String money) {
        // Kept for alipaySettlement, which builds the Alipay order once this request has been
        // answered.
        this.money = money;
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserUtil.getToken(this));
        // Fixed values for a direct payment: tokenType 1, businessType 1 and no order number.
        params.put("tokenType", 1);
        params.put("businessType", 1);
        params.put("orderNum", "");
        params.put("receiveMemberId", memberId);
        params.put("payWay", payWay);
        params.put("unpaidMoney", unpaidMoney);// 余额支付的资金
        params.put("money", money);// 本次交易中的RMB支付
        // For a mixed payment with balance 30 and Cash 50 the body carries unpaidMoney "30" and
        // money "20"; PayNumResponseListener also receives the type and amount.
        JsonObjectRequest request = new JsonObjectRequest(Method.POST, ApiUrls.PayHistoryCreate_Url, new JSONObject(params),
                new PayNumResponseListener(this, type, money), new DefaultErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /** Asks the server to prepay money with WeChat. */
    final void weChatSettlement(String money) {
        // The amount travels inside FukuanSettlePayRequest; FukuanSettleWxPayListener handles the
        // prepay reply.
        FukuanSettlePayRequest request = new FukuanSettlePayRequest(this, Method.POST, ServerUrls.WxPrepay,
                new FukuanSettleWxPayListener(this), new DefaultErrorListener(this), money);
        MyApplication.getmQueue().add(request);
    }

    /** Has the server sign the Alipay order for the money of this serial number. */
    final void alipaySettlement() {
        // With either Alipay constant empty, a warning is shown whose button runs
        // FukuanSettleFinishListener, and no sign request is sent.
        if (TextUtils.isEmpty(WxConstants.ALI_PARTNER) || TextUtils.isEmpty(WxConstants.ALI_SELLER)) {
            new AlertDialog.Builder(this).setTitle("警告")
                    .setMessage("正在更新中客官请稍等")
                    .setPositiveButton("确定", new FukuanSettleFinishListener(this)).show();
            return;
        }
        // Relies on the money field, so this must follow createLiushuiNumber.
        String orderInfo = getOrderInfo("优品汇付款", "优品汇商家付款", money);
        Map<String, Object> params = new HashMap<>();
        params.put("pendingSignStr", orderInfo);
        // The unsigned string is handed to the listener as well as being sent for signing.
        JsonObjectRequest request = new JsonObjectRequest(Method.POST, ServerUrls.getAlipaySign, new JSONObject(params),
                new FukuanSettleOrderInfoListener(this, orderInfo), new DefaultErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /** The unsigned Alipay order string; the serial number is the trade number. */
    private String getOrderInfo(String subject, String body, String price) {
        // Every value is wrapped in double quotes and pairs are joined with &, in the fixed order
        // partner, seller_id, out_trade_no, subject, body, total_fee, notify_url, then the
        // constant fields.
        String orderInfo = "partner=" + "\"" + WxConstants.ALI_PARTNER + "\"";
        orderInfo += "&seller_id=" + "\"" + WxConstants.ALI_SELLER + "\"";
        orderInfo += "&out_trade_no=" + "\"" + key + "\"";
        orderInfo += "&subject=" + "\"" + subject + "\"";
        orderInfo += "&body=" + "\"" + body + "\"";
        orderInfo += "&total_fee=" + "\"" + price + "\"";
        orderInfo += "&notify_url=" + "\"" + ServerUrls.Alipay_Notify + "\"";
        orderInfo += "&service=\"mobile.securitypay.pay\"";
        orderInfo += "&payment_type=\"1\"";
        orderInfo += "&_input_charset=\"utf-8\"";
        orderInfo += "&it_b_pay=\"30m\"";
        orderInfo += "&return_url=\"m.alipay.com\"";
        return orderInfo;
    }

    String getSignType() {
        // In the same quoted key=value form as getOrderInfo's pairs.
        return "sign_type=\"RSA\"";
    }

    // 检测支付密码是否已设置
    final void PayPswInfoData() {
        // The token is formatted into the URL of a plain GET; FukuanSettlePayInfoListener receives
        // the reply.
        String url = String.format(ServerUrls.PayPsw_Info_Url, UserUtil.getToken(this));
        StringRequest request = new StringRequest(url, new FukuanSettlePayInfoListener(this), new DefaultErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /** Opens the set-password dialog when no payment password is set. */
    final void parsePayInfo(String response) {
        try {
            JSONObject res = new JSONObject(response).getJSONObject("res");
            // Only "0" opens the dialog; a reply without res or hasPayPassword throws
            // JSONException, which is printed and nothing else happens.
            if ("0".equals(res.getString("hasPayPassword"))) {
                authCode_type = 5;
                showPswDialog("设置支付密码", "保存");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    final void showResetDialog() {
        // Set before the dialog opens so the later code request and check use type 4.
        authCode_type = 4;
        showPswDialog("重设支付密码", "保存修改");
    }

    private void showPswDialog(String title, String saveText) {
        // A new dialog every time; the et_ fields are rebound to its views, so sendAuthCode and
        // CheckAuthCode read the latest dialog.
        set_dialog = new CustomDialog(this, R.layout.forget_zhifu_psw_view, 0.7f);
        ((TextView) set_dialog.findViewById(R.id.tv_dialogTitle)).setText(title);
        et_authCode = (EditText) set_dialog.findViewById(R.id.et_authCode);
        et_mobileMember = (EditText) set_dialog.findViewById(R.id.et_userPhone);
        et_psw = (EditText) set_dialog.findViewById(R.id.et_password);
        et_psw2 = (EditText) set_dialog.findViewById(R.id.et_psw2);
        tv_sendAuthCode = (TextView) set_dialog.findViewById(R.id.tv_sendAuthCode);
        // Send and save taps go through onClick and its fast-click filter.
        tv_sendAuthCode.setOnClickListener(this);
        btn_savePsw = (Button) set_dialog.findViewById(R.id.btn_savePsw);
        btn_savePsw.setText(saveText);
        btn_savePsw.setOnClickListener(this);

        String mobile = UserUtil.getMobile(this);
        // A known mobile is filled in and locked; when it is "" the member types one.
        if (!"".equals(mobile)) {
            et_mobileMember.setText(mobile);
            et_mobileMember.setEnabled(false);
        }
        set_dialog.setOnDismissListener(new DialogDismissListener(this));
        set_dialog.show();
    }

    private void sendAuthCode() {
        if (!isSending) {
            String mobile = et_mobileMember.getText().toString().trim();
            if (ValidateUtil.isMobileNO(mobile)) {
                ToastUtil.showToast("请输入正确的手机号");
            } else {
                isSending = true;
                // The countdown starts before the reply arrives; parseJson stops it if the server
                // refuses.
                mc.start();
                Map<String, Object> params = new HashMap<>();
                params.put("mobile", mobile);
                // 5 or 4, whichever the dialog was opened with.
                params.put("type", authCode_type);
                JsonObjectRequest request = new JsonObjectRequest(Method.POST, ServerUrls.SendAuthCodeUrl,
                        new JSONObject(params), new SettleJsonResponseListener(this), new NetworkErrorListener(this));
                MyApplication.addRequestQueue(request);
            }
        }
    }

    /** The reply to sending the code: "00" sent; otherwise the countdown stops and msg is shown. */
    final void parseJson(JSONObject json) {
        if ("00".equals(json.optString("code"))) {
            isGetCode = true;
        } else {
            // onFinish is called by hand so the countdown's end handling runs at once, then cancel
            // stops any further ticks.
            mc.onFinish();
            mc.cancel();
            ToastUtil.showToast(json.optString("msg"));
        }
    }

    private void CheckAuthCode() {
        // isGetCode is set only by parseJson on code "00".
        if (!isGetCode) {
            ToastUtil.showToast("请先获取验证码");
            return;
        }
        String authCode = et_authCode.getText().toString().trim();
        String psw = et_psw.getText().toString().trim();
        String psw2 = et_psw2.getText().toString().trim();
        // Checks stop at the first failure: "12345" in both fields is not empty but fails the
        // 6-character minimum before the match check is reached.
        if ("".equals(authCode)) {
            ToastUtil.showToast("请输入手机接收到的验证码");
        } else if ("".equals(psw) || "".equals(psw2)) {
            ToastUtil.showToast("密码不能为空");
        } else if (psw.length() < 6) {
            ToastUtil.showToast("密码最少设置6位");
        } else if (!psw.equals(psw2)) {
            ToastUtil.showToast("两次密码不一样哦!");
        } else {
            Map<String, Object> params = new HashMap<>();
            // The mobile is read again from the field; the new password is not sent here but kept
            // by SavePswResultListener.
            params.put("mobile", et_mobileMember.getText().toString().trim());
            params.put("code", authCode);
            params.put("type", authCode_type);
            JsonObjectRequest request = new JsonObjectRequest(Method.POST, ServerUrls.ValidateCode,
                    new JSONObject(params), new SavePswResultListener(this, psw), new DefaultErrorListener(this));
            MyApplication.getmQueue().add(request);
        }
    }

    // 保存支付密码
    final void savePsw(String psw) {
        // Token and password are both formatted into the URL of a GET request.
        String url = String.format(ServerUrls.SavePayPsw_Url, UserUtil.getToken(this), psw);
        StringRequest request = new StringRequest(url, new SaveResultStringListener(this), new DefaultErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /** Shows the server's mes for the saved password and closes the dialog. */
    final void parseSaveResultInfo(String response) {
        try {
            // The server's text is under "mes"; if that key is missing, JSONException is printed
            // and the dialog stays open.
            ToastUtil.showToast(new JSONObject(response).getString("mes"));
            set_dialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mc is null when no code was ever requested; cancelling stops ticks once the screen is
        // gone.
        if (mc != null) {
            mc.cancel();
        }
    }
}
