/*
 * Runs checkout for an order paid in gold coins plus a cash part, where the cash part can come
 * from account balance, WeChat Pay or Alipay. onCreate reads the order, amounts and freight from
 * the Intent, fills in the totals, and fires requests for the account balance and the gold
 * balance. startPay checks pay-password info when balance is ticked and may open a dialog to set a
 * password with an SMS code; toPay then turns the checkbox state into a pay-type code for
 * downData. Each Volley response goes to a separate listener class that calls back into the
 * package-private methods here. Fields such as zhifuType, key, entity, set_dialog and the dialog
 * EditTexts carry state between these steps, so a dialog must be built before its buttons'
 * handlers read those fields.
 */
package com.example.mtw.activity;

import android.app.AlertDialog;
import android.app.Dialog;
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

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.example.mtw.BroadcastReceiver.SMSReceiver;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.bean.OrderBean;
import com.example.mtw.bean.WeChatResponse;
import com.example.mtw.common.ApiUrls;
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
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener, so onClick handles the back arrow, the pay button, and
 * the send-code and save buttons of whichever password dialog was built last.
 */
public class Xiaofei_Quanfan_Settlement_Order_Activity extends
		AutoLayoutActivity implements View.OnClickListener {

	private TextView tv_settlementCash;
	
	private TextView tv_youfei;// 运费
	String orderId = "";
	/**
	 * Gold coins this order needs; toPay compares it with JinBiYue, and it is sent as "gold" in
	 * the new-payment requests.
	 */
	private int jinbi;
	private int type;// 1表示仅使用金币，3表示仅使用现金
	/**
	 * Cash part of the order from the Intent; for type 1 it is set to 0 in onCreate only after
	 * dialogCash has been computed from it.
	 */
	double Cash;
	boolean isSending = false;
	double youfei = 0;
	int source = 0;// 1时标题为付款
	/**
	 * Used as out_trade_no in getOrderInfo and as payNum in downFukuanData; while it stays empty,
	 * out_trade_no is sent blank.
	 */
	String key = "";
	private String memberId = "";
	/**
	 * Set by downData; alipaySettlement reads it to choose which amount to charge.
	 */
	String zhifuType = "";
	/**
	 * Amount shown in the password dialog; it keeps the freight-inclusive value even after Cash is
	 * zeroed for type 1.
	 */
	private double dialogCash;
	OrderBean entity;

	/**
	 * Created anew on each tap of the send-code button, so it is null until then; onDestroy checks
	 * for null before cancelling.
	 */
	AuthCodeCountDownTimer4 countDownTimer;
	private boolean isGetCode = false;// 判断是否获取了验证码
	/**
	 * Sent as "type" with both the SMS request and the code validation, so it must match the
	 * dialog on screen; showResetDialog sets 4 and parsePayInfo sets 5.
	 */
	private int authCode_type = 5;// 4重设支付密码，5初次设置支付密码
	// ---支付方式控制
	private RadioGroup rg_pays;
	CheckBox rb_aliPay;
	CheckBox rb_weixinPay;
	CheckBox cb_yuePay;
	private CheckBox rb_jinbiZhifu;
	private String xianjin = "";
	String yue = "";// 账户余额
	String storeId;
	private AlertDialog set_dialog;
	EditText et_authCode;
	private EditText et_mobileMember;
	private EditText et_psw;
	private EditText et_psw2;
	TextView tv_sendAuthCode;
	private Button btn_savePsw;
	/**
	 * Registered in initView and unregistered in onDestroy; those two calls must stay paired.
	 */
	private SMSReceiver smsReceiver = new SMSReceiver();
	int isPayDeliveryMoneyStatus;
	int isPayDeliveryMoney; 
	int isPayEnough;
	int isOrderStatus;
	/**
	 * Starts at 0, so until a gold balance is stored here any positive jinbi fails the check in
	 * toPay with the "金币不足" toast.
	 */
	int JinBiYue = 0;
	TextView tv_jinbi_yue;
	TextView tv_zhanghu_yue;
	private String products = "";
	String unpaidMoney;
	private String money;
	private int isNewOrder = 0;// 0老支付，1新支付
	String ordernumber = "";


	// ----Alipay
	public static final String PARTNER = WxConstants.ALI_PARTNER;
	public static final String SELLER = WxConstants.ALI_SELLER;
	public static final String RSA_PUBLIC = "";
	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_CHECK_FLAG = 2;

	/**
	 * The handler is built with a reference to this activity.
	 */
	Handler mHandler = new SettlementPayHandler(
			Xiaofei_Quanfan_Settlement_Order_Activity.this);
	//----------WXAPI		
			WeChatResponse bean = new WeChatResponse();
					/**
					 * Created in onCreate before regist(), which calls registerApp on it.
					 */
					IWXAPI api;
			private int FreightType;// 运费类型，1店家支付邮费
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			setContentView(R.layout.settlement_order_activity);
			getSupportActionBar().hide();
			
			// Every amount and id comes from Intent extras; the numeric ones fall back to the
			// defaults shown when absent.
			orderId = getIntent().getStringExtra("orderId");
			ordernumber = getIntent().getStringExtra("ordernumber");
			jinbi = getIntent().getIntExtra("jinbi", 0);
			type = getIntent().getIntExtra("type", 0);
			Cash = getIntent().getDoubleExtra("Cash", 0);
			source = getIntent().getIntExtra("source", 0);
			memberId = getIntent().getStringExtra("memberId");
			// The "freight" extra must be a numeric string: a missing extra makes parseDouble
			// throw NullPointerException, and non-numeric text throws NumberFormatException.
			youfei = Double.parseDouble(getIntent().getStringExtra("freight"));
			storeId = getIntent().getStringExtra("storeId");
			// With no extra, FreightType defaults to 1, which shows the store-pays-freight hint.
			FreightType = getIntent().getIntExtra("FreightType", 1);
			products=getIntent().getStringExtra("products");
			// isOrderStatus is read from the "isPayDeliveryMoney" extra and defaults to 1.
			isOrderStatus=getIntent().getIntExtra("isPayDeliveryMoney", 1);
			isNewOrder = getIntent().getIntExtra("isNewOrder", 0);
			if(FreightType==1)
			{
				TextView tv_freigthHint = (TextView)findViewById(R.id.tv_freigthHint);
				tv_freigthHint.setText("目前由店家支付邮费");
			}
			else{
				TextView tv_freigthHint = (TextView)findViewById(R.id.tv_freigthHint);
				tv_freigthHint.setText("需要支付的邮费");
			}

			// initView reads source and youfei, so it must run after the extras are read and
			// before tv_settlementCash is used below.
			initView();

			// Example: Cash 20 and youfei 5 give dialogCash 25.0 and the label "合计金额：¥25.0+N金币".
			dialogCash = Cash + youfei;

			tv_settlementCash.setText("合计金额：¥" + (Cash + youfei) + "+" + jinbi
					+ "金币");

			// For type 1 Cash becomes 0 but dialogCash stays 25.0; for type 3 the freight is left
			// out, so the example above shows ¥20.0 in both the label and the dialog.
			if (type == 1)// 仅使用金币
			{
				Cash = 0;
				rb_jinbiZhifu.setChecked(true);
				cb_yuePay.setChecked(false);

			} else if (type == 3)// 仅使用现金
			{
				dialogCash = Cash;
				tv_settlementCash.setText("合计金额：¥" + (Cash) + "+" + jinbi
						+ "金币");
			}
			// The WeChat API object must exist before regist() and before firstRequest's response
			// is used.
			api = WXAPIFactory.createWXAPI(this, WxConstants.APP_ID);
			
			regist();
			// Both balance requests run in parallel and finish in any order, so their fields may
			// still hold defaults when the user first taps pay.
			getYue();
			getJinBiYue();

		}

		private void initView() {
			((ImageView) findViewById(R.id.iv_close)).setVisibility(View.INVISIBLE);

			((ImageView) findViewById(R.id.iv_back))
					.setOnClickListener(Xiaofei_Quanfan_Settlement_Order_Activity.this);

			// A source of 1 titles the screen "付款"; any other value titles it "订单结算".
			if (source == 1)
				((TextView) findViewById(R.id.tv_title)).setText("付款");
			else
				((TextView) findViewById(R.id.tv_title)).setText("订单结算");
			tv_jinbi_yue = (TextView) findViewById(R.id.tv_jinbi_yue);
			tv_zhanghu_yue = (TextView) findViewById(R.id.tv_zhanghu_yue);
			tv_settlementCash = ((TextView) findViewById(R.id.tv_settlementCash));
			rb_jinbiZhifu = (CheckBox) findViewById(R.id.rb_jinbiZhifu);


			tv_youfei = ((TextView) findViewById(R.id.tv_youfei));
			// Shows the freight as parsed, e.g. "5.0".
			tv_youfei.setText("" + youfei);

			findViewById(R.id.btn_toZhifu).setOnClickListener(this);

			rg_pays = (RadioGroup) findViewById(R.id.rg_pays);

			// The radio group and each payment checkbox get their own listener classes; the rules
			// for combining balance, WeChat and Alipay live in those classes.
			rg_pays.setOnCheckedChangeListener(new PayMethodCheckedListener(this));

			rb_aliPay = (CheckBox) findViewById(R.id.rb_aliPay);
			rb_weixinPay = (CheckBox) findViewById(R.id.rb_weixinPay);
			cb_yuePay = (CheckBox) findViewById(R.id.cb_yuePay);

			 cb_yuePay.setOnCheckedChangeListener(new YuePayCheckedListener3(this));

			rb_aliPay.setOnCheckedChangeListener(new AliPayCheckedListener3(this));
			rb_weixinPay.setOnCheckedChangeListener(new WeixinPayCheckedListener2(this));

			
			// Incoming SMS codes reach AuthCodeReceivedListener; the receiver is unregistered in
			// onDestroy.
			smsReceiver.registerReceiver(this).setOnReceivedMessageListener(new AuthCodeReceivedListener(this));

		}

		@Override
		protected void onDestroy() {
			super.onDestroy();
			if (countDownTimer != null) {
				countDownTimer.cancel();
			}
			// 反注册
			unregisterReceiver(smsReceiver);
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_toZhifu:
				IsStoreYufei();			
				break;
			case R.id.iv_back:
				finish();				
				break;
			case R.id.tv_sendAuthCode:
				// Each tap replaces the timer with a new 90-second countdown that ticks every
				// second; sendAuthCode starts it only when it actually sends.
				countDownTimer = new AuthCodeCountDownTimer4(this, 90 * 1000, 1 * 1000);
				sendAuthCode();
				break;
			case R.id.btn_savePsw:// 保存支付密码事件
				CheckAuthCode();
				break;
			default:
				break;
			}
		}
		/**
		 *判断邮费
		 */
		private void IsStoreYufei() {
			// Posts the store, the product id string (as idsNumber) and the order number;
			// PayCheckListener handles the reply.
			Map<String,Object> params=new HashMap<String, Object>();
			params.put("storeId", storeId);
			params.put("idsNumber", products);
			params.put("orderNum", ordernumber);
			JsonObjectRequest post = new JsonObjectRequest(Request.Method.POST,ServerUrls.StoreSpendReturnStart_IsPayDeliveryMoney, new JSONObject(params), new PayCheckListener(this), new NetworkErrorListener(this));		
			MyApplication.getmQueue().add(post);

		}

		/**
		 * 从服务器获取余额
		 */
		private void getYue() {
			TokenParamsRequest3 request = new TokenParamsRequest3(
					Xiaofei_Quanfan_Settlement_Order_Activity.this, 1,
					ServerUrls.GetYue, new BalanceLoadListener(this),
					new NetworkErrorListener(this));
			MyApplication.getmQueue().add(request);

		}

		/**
		 * 从服务器获取金币余额
		 */
		private void getJinBiYue() {
			// The gold balance is requested by token alone; GoldBalanceResponseListener handles
			// the reply.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("token", UserUtil.getToken(this));
			JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
					ServerUrls.Member_GetJinbiByToken, new JSONObject(params),
					new GoldBalanceResponseListener(this),
					new NetworkErrorListener(this));
			MyApplication.getmQueue().add(request);
		}

		// ---用户支付------
		private void downData(String orderId, String zhifuType) {

			this.zhifuType = zhifuType;			
			// Only source 0 builds a request; the token, order id, pay type and order number are
			// filled into the URL template in that order.
			if (source == 0) {// 结算
				String url = String
						.format(ServerUrls.SettlementOrder_Url,
								UserUtil.getToken(Xiaofei_Quanfan_Settlement_Order_Activity.this),
								orderId, zhifuType,ordernumber);
				StringRequest request = new StringRequest(url,
						new PaymentInfoResponseListener(this, zhifuType),
						new NetworkErrorListener(this));			
				MyApplication.getmQueue().add(request);	
			} 
			
		}

		/**
		 * 余额支付，提交支付密码
		 */
		final void downFukuanData(String payPwd, String zhifuType,
				String cashPsw, String mark,String yofeiCash) {
			// isNewOrder 0 uses the password request against YueFukuan_Url; 1 posts a JSON body
			// with businessType "6", the freight-cash amount and key as payNum; any other value
			// sends nothing.
			if (isNewOrder == 0) {
				PayPasswordRequest2 request = new PayPasswordRequest2(this,
						1,
						ServerUrls.YueFukuan_Url,
						new PayResultResponseListener(this, zhifuType,
								 cashPsw), new NetworkErrorListener(this), payPwd);
				MyApplication.getmQueue().add(request);
			} else if (isNewOrder == 1) {
				Map<String,Object> params=new HashMap<String, Object>();
				params.put("businessType", "6");
				params.put("money", yofeiCash);
				params.put("payNum", key);
				params.put("payPwd", payPwd);
				params.put("memberId", "");
				params.put("receiveMemberId", "0");
				params.put("token", UserUtil.getToken(this));
				params.put("tokenType", 1);
				params.put("orderNum", ordernumber);
				params.put("gold", jinbi );
				
				JSONObject jsonObject=new JSONObject(params);
				JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,ServerUrls.Yue_PayUrl,jsonObject, new PaySubmitResponseListener(this, zhifuType, cashPsw), new NetworkErrorListener(this));
				MyApplication.getmQueue().add(request);
			
			}
		}

		private void regist() {
			api.registerApp(WxConstants.APP_ID);
		}

		/**
		 * 微信支付第一步，按是否勾选余额支付发起请求
		 */
		private void firstRequest() {
			
			
			// The WeChat order request carries "1" when balance is ticked and "0" otherwise, so
			// the server knows whether balance covers part of it.
			String yue = cb_yuePay.isChecked() ? "1" : "0";
			PayOrderRequest request = new PayOrderRequest(this,
					1, ServerUrls.GetWeChatPay,
					new WxPayListener(this), new NetworkErrorListener(this),
					yue);

			MyApplication.getmQueue().add(request);
		}

		/* 支付宝支付 */
		final void alipaySettlement() {

			// If either Alipay constant is empty, a dialog is shown and no signing request goes
			// out.
			if (TextUtils.isEmpty(PARTNER) || TextUtils.isEmpty(SELLER)) {
				new AlertDialog.Builder(this)
						.setTitle("警告")
						.setMessage("正在更新中客官请稍等")
						.setPositiveButton("确定", new SettlementFinishListener(
								Xiaofei_Quanfan_Settlement_Order_Activity.this)).show();
				return;
			}

			String money_str = "";

			// Mixed payments ("ab"/"ac") charge the remainder from entity.getCha(), so entity must
			// be set before this runs.
			if (zhifuType.equals("ab") | zhifuType.equals("ac")) {
				String cha = entity.getCha();
				// Drops the first character and the last two; a value of length n keeps indices 1
				// to n-3, and a string shorter than 3 characters throws.
				money_str = cha.substring(1, cha.length() - 2);
			} else if (type == 1) {

				// After onCreate zeroed Cash for type 1, this yields just the freight, e.g. 0 + 5
				// gives "5.0".
				money_str = "" + (Cash + youfei);
			} else if (type == 3) {
				money_str = "" + Cash;
			}

			// The unsigned order string is sent to the server for signing, and
			// OrderSignResponseListener receives the same string to pair with the signature.
			String orderInfo = getOrderInfo("商城产品购买", "商城的产品", money_str);

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("pendingSignStr", orderInfo);

			JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
					"http://pay.shop.example/api/Alipay/AlipaySign", new JSONObject(
							params), new OrderSignResponseListener(this,
							orderInfo), new NetworkErrorListener(this));

			MyApplication.getmQueue().add(request);

		}

		/**
		 * create the order info. 创建订单信息
		 * 
		 */
		public String getOrderInfo(String subject, String body, String price) {
			// 合作者身份ID
			String orderInfo = "partner=" + "\"" + PARTNER + "\"";
			// 卖家支付宝账号
			orderInfo += "&seller_id=" + "\"" + SELLER + "\"";

			// 外部订单号
			String out_trade_no = "";

			// out_trade_no is key when key is non-empty, otherwise an empty quoted value.
			if (!key.equals(""))
				out_trade_no = key;

			orderInfo += "&out_trade_no=" + "\"" + out_trade_no + "\"";
			// 商品名称
			orderInfo += "&subject=" + "\"" + subject + "\"";
			// 商品详情
			orderInfo += "&body=" + "\"" + body + "\"";
			// 商品金额
			orderInfo += "&total_fee=" + "\"" + price + "\"";
			// 服务器异步通知页面路径
			orderInfo += "&notify_url=" + "\"" + ServerUrls.Alipay_Notify + "\"";

			// The fixed pairs after notify_url set the service name, payment type 1, UTF-8
			// charset, a 30-minute timeout and the return URL, all as key="value" joined by &.
			orderInfo += "&service=\"mobile.securitypay.pay\"";

			orderInfo += "&payment_type=\"1\"";

			orderInfo += "&_input_charset=\"utf-8\"";

			orderInfo += "&it_b_pay=\"30m\"";

			orderInfo += "&return_url=\"m.alipay.com\"";

			return orderInfo;
		}

		/*
		 * 生成订单号
		 */
		public String getOutTradeNo() {
			SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss",
					Locale.getDefault());
			Date date = new Date();
			// Example: 03-12 14:05:09 gives "0312140509"; appending nextInt 123456789 and cutting
			// to 15 characters gives "031214050912345". A negative nextInt puts a '-' at index 10.
			String key = format.format(date);

			Random r = new Random();
			key = key + r.nextInt();
			return key.substring(0, 15);
		}

		/**
		 * get the sign type we use. 获取签名方式
		 * 
		 */
		public String getSignType() {
			// Returned as a separate key="value" pair, apart from getOrderInfo's string.
			return "sign_type=\"RSA\"";
		}

		/**
		 * 发送验证码
		 */
		private void sendAuthCode() {
			// isSending blocks repeat sends while a request or countdown is in progress.
			if (!isSending) {
				String mobile = et_mobileMember.getText().toString().trim();// 手机
				if (ValidateUtil.isMobileNO(mobile)) {
					MToast("请输入正确的手机号");
					return;
				} else {
					// The flag and countdown are set before the request is queued, so a second tap
					// during the network round trip is ignored.
					isSending = true;
					countDownTimer.start();
				}
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("mobile", mobile);
				params.put("type", authCode_type);
				// The mobile number and authCode_type go to the SMS endpoint; the reply goes to
				// parseJson via ParseJsonResponseListener.
				MyApplication.addRequestQueue(new JsonObjectRequest(Request.Method.POST,
						ServerUrls.SendAuthCodeUrl, new JSONObject(params),
						new ParseJsonResponseListener(this),
						new OrderErrorListener2(this)));

			}
		}

		final void parseJson(JSONObject jsonObject) {
			// {"msg":"",
			// "code":""} 00表示发送成功
			String msg = jsonObject.optString("msg");
			String code = jsonObject.optString("code");
			// Any code but "00" runs the timer's onFinish at once and then cancels it so no more
			// ticks fire, and toasts the server's msg.
			if (code.equals("01")) {
				countDownTimer.onFinish();
				countDownTimer.cancel();
				MToast(msg);

			} else if (code.equals("02")) {
				countDownTimer.onFinish();
				countDownTimer.cancel();
				MToast(msg);

			} else if (code.equals("03")) {
				countDownTimer.onFinish();
				countDownTimer.cancel();
				MToast(msg);

			} else if (code.equals("00"))// 成功
			{
				// Only a "00" reply sets isGetCode, which CheckAuthCode requires; the countdown
				// keeps running.
				isGetCode = true;
				return;
			} else {
				countDownTimer.onFinish();
				countDownTimer.cancel();
				MToast(msg);
			}
		}

		/*
		 * 弹出提示
		 */
		final void MToast(String str) {
			ToastUtil.showToast(str);
		}

		/**
		 * 设置支付密码
		 */
		private void ShowSetPswDialog() {
			// The set and reset dialogs both inflate this layout and overwrite the shared EditText
			// and button fields, so the handlers always read the dialog built last.
			View view = getLayoutInflater().inflate(
					R.layout.forget_zhifu_psw_view, null);
			((TextView) view.findViewById(R.id.tv_dialogTitle)).setText("设置支付密码");
			et_authCode = (EditText) view.findViewById(R.id.et_authCode);
			et_mobileMember = (EditText) view.findViewById(R.id.et_userPhone);
			et_psw = (EditText) view.findViewById(R.id.et_password);
			et_psw2 = (EditText) view.findViewById(R.id.et_psw2);
			tv_sendAuthCode = (TextView) view.findViewById(R.id.tv_sendAuthCode);
			// Both buttons route to onClick through this activity.
			tv_sendAuthCode.setOnClickListener(this);
			btn_savePsw = (Button) view.findViewById(R.id.btn_savePsw);
			btn_savePsw.setText("保存");
			btn_savePsw.setOnClickListener(this);

			// 获取登录过后用户的手机号码
			String mobile = UserUtil.getMobile(this);
			// A known login mobile is filled in and locked; an empty one leaves the field
			// editable.
			if (!"".equals(mobile)) {
				et_mobileMember.setText(mobile);
				et_mobileMember.setEnabled(false);
			}

			// Stored in set_dialog so parseSaveResultInfo can dismiss it after a save.
			set_dialog = new AlertDialog.Builder(this).create();
			set_dialog
					.setOnDismissListener(new PayDialogDismissListener(this));
			set_dialog.setView(view);
			set_dialog.show();
		}

		/**
		 * 提交验证码验证
		 */
		private void CheckAuthCode() {
			// A code must first be requested successfully (parseJson "00") in this session.
			if (!isGetCode) {
				ToastUtil.showToast("请先获取验证码");

			} else// 请求验证码验证结果
			{

				String mobile = et_mobileMember.getText().toString().trim();
				String authCode = et_authCode.getText().toString().trim();
				String psw = et_psw.getText().toString().trim();
				String psw2 = et_psw2.getText().toString().trim();
				// Checks run in order: empty code, either password empty, under 6 characters,
				// mismatch; e.g. "12345" twice stops at "密码最少设置6位".
				if ("".equals(authCode)) {
					MToast("请输入手机接收到的验证码");
				} else if ("".equals(psw) | "".equals(psw2)) {
					MToast("密码不能为空");
				} else if (psw.length() < 6) {
					ToastUtil.showToast("密码最少设置6位");

				} else if (!psw.equals(psw2)) {
					MToast("两次密码不一样哦!");
				} else {
					// Only the mobile, code and type are validated here;
					// PasswordCheckResponseListener handles the result.
					Map<String, Object> params = new HashMap<String, Object>();
					params.put("mobile", mobile);
					params.put("code", authCode);
					params.put("type", authCode_type);

					JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
							ServerUrls.ValidateCode, new JSONObject(params),
							new PasswordCheckResponseListener(this),
							new NetworkErrorListener(this));

					MyApplication.getmQueue().add(request);
				}

			}

		}
		/**
		 * 获取支付密码信息
		 * 
		 * @param isPay
		 *            是否需要支付
		 */
		final void PayPswInfoData(final boolean isPay) {
			// The token fills the URL template; isPay is passed on to parsePayInfo through
			// PayInfoListener.
			String url = String.format(ServerUrls.PayPsw_Info_Url,
					UserUtil.getToken(Xiaofei_Quanfan_Settlement_Order_Activity.this));
			StringRequest request = new StringRequest(url,
					new PayInfoListener(this, isPay),
					new NetworkErrorListener(this));

			MyApplication.getmQueue().add(request);
		}

		final void parsePayInfo(String jsonString, boolean isPay) {
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				JSONObject resObject = jsonObject.getJSONObject("res");
				String data = resObject.getString("hasPayPassword");
				// A missing "pwd" throws JSONException like a missing "hasPayPassword", so the
				// catch below ends the method with neither the dialog nor toPay.
				resObject.getString("pwd");
				// 该用户没有设置支付密码
				if ("0".equals(data)) {
					authCode_type = 5;
					ShowSetPswDialog();
				} else if (isPay)// 有并且需要支付
				{
					toPay();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		/**
		 * 重设/保存
		 */
		final void savePsw() {
			String authCode = et_authCode.getText().toString().trim();
			String psw = et_psw.getText().toString().trim();
			String psw2 = et_psw2.getText().toString().trim();
			if ("".equals(authCode)) {
				MToast("请输入手机接收到的验证码");
			} else if ("".equals(psw) | "".equals(psw2)) {
				MToast("密码不能为空");
			} else if (psw.length() < 6) {
				ToastUtil.showToast("密码最少设置6位");

			} else if (!psw.equals(psw2)) {
				MToast("两次密码不一样哦!");
			} else {
				// The same four checks as CheckAuthCode, then the token and new password fill the
				// save URL template.
				String url = String.format(ServerUrls.SavePayPsw_Url,
						UserUtil.getToken(Xiaofei_Quanfan_Settlement_Order_Activity.this), psw);
				StringRequest request = new StringRequest(url,
						new SaveResultResponseListener(this),
						new NetworkErrorListener(this));

				MyApplication.getmQueue().add(request);
			}

		}

		final void parseSaveResultInfo(String jsonString) {
			try {

				JSONObject jsonObject = new JSONObject(jsonString);
				String data = jsonObject.getString("mes");

				MToast(data);
				// set_dialog must hold the dialog that is open, which both dialog builders make
				// sure of.
				set_dialog.dismiss();

			} catch (JSONException e) {

				e.printStackTrace();
			}

		}

		/**
		 * 输入支付密码对话框
		 * 
		 */
		final void showInputPswDialog(String zhifuType, String cashStr,String mark,String yofeiCash) {

			// Built at 80% of the screen width per the third argument.
			CustomDialog dialog = new CustomDialog(this,
					R.layout.pay_inputpswdialog, 0.8f);

			((TextView) dialog.findViewById(R.id.tv_Dialog_Cash))
					.setText("￥" + dialogCash);
			((TextView) dialog.findViewById(R.id.tv_Dialog_Gold))
					.setText(jinbi + "金币");
			// Final so the confirm listener reads the typed password when pay is tapped.
			final EditText et_DialogPsw = (EditText) dialog
					.findViewById(R.id.et_DialogPsw);

			dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(

			new DialogDismissClickListener(this, dialog));

			dialog.findViewById(R.id.tv_Dialog_ForgetPsw).setOnClickListener(

			new ResetPasswordClickListener(this, dialog));
			// The pay type, cash string, mark and freight cash are handed to the confirm listener
			// for the payment submission.
			dialog.findViewById(R.id.tv_Dialog_pay).setOnClickListener(

			new PayPasswordConfirmListener2(this, et_DialogPsw, dialog,
					zhifuType, cashStr,mark,yofeiCash));
			// Outside taps do not close it; only the cancel icon dismisses it.
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}

		/**
		 * 重设支付密码对话框
		 */
		final void showResetDialog() {
			// Set before the dialog is built so the SMS and validation requests from this dialog
			// send type 4.
			authCode_type = 4;
			View view = getLayoutInflater().inflate(
					R.layout.forget_zhifu_psw_view, null);
			((TextView) view.findViewById(R.id.tv_dialogTitle)).setText("重设支付密码");
			et_authCode = (EditText) view.findViewById(R.id.et_authCode);
			et_mobileMember = (EditText) view.findViewById(R.id.et_userPhone);

			// 获取登录过后用户的手机号码
			String mobile = UserUtil.getMobile(this);
			if (!"".equals(mobile)) {
				et_mobileMember.setText(mobile);
				et_mobileMember.setEnabled(false);
			}

			et_psw = (EditText) view.findViewById(R.id.et_password);
			et_psw2 = (EditText) view.findViewById(R.id.et_psw2);
			tv_sendAuthCode = (TextView) view.findViewById(R.id.tv_sendAuthCode);
			tv_sendAuthCode.setOnClickListener(this);
			btn_savePsw = (Button) view.findViewById(R.id.btn_savePsw);
			btn_savePsw.setText("保存修改");
			btn_savePsw.setOnClickListener(this);

			// Assigned to set_dialog as well so a successful save dismisses this dialog.
			Dialog dialog = set_dialog = new AlertDialog.Builder(this).setView(view).create();
			dialog.setOnDismissListener(new PayDialogDismissListener2(this));
			dialog.show();
		}

		final void startPay() {
			// With balance ticked, the pay-password check runs first and reaches toPay only if a
			// password exists; otherwise toPay runs directly.
			if (cb_yuePay.isChecked()) {
				PayPswInfoData(true);
			} else {
				toPay();
			}

		}

		private void toPay() {
			String payType = "";

			// Prefix "a" means balance is ticked; "b" adds WeChat and "c" Alipay, e.g. balance
			// plus Alipay gives "ac", Alipay alone gives "c".
			if (cb_yuePay.isChecked())// 账户
			{
				if (rb_weixinPay.isChecked())// 微信
				{
					payType = "ab";

				} else if (rb_aliPay.isChecked())// 支付宝
				{
					payType = "ac";
				} else {
					payType = "a";// 仅用余额
				}
			} else {
				if (rb_weixinPay.isChecked())// 微信
				{
					payType = "b";
				} else if (rb_aliPay.isChecked())// 支付宝
				{
					payType = "c";
				} else {
					payType = "d";// 未选择现金支付方式
				}
			}

			// "d" means no payment method was ticked at all.
			if ("d".equals(payType))
			{
				// With nothing ticked, only an order with zero cash and zero freight goes on to
				// downData, and the gold checks below are skipped.
				if (Cash==0&&youfei==0) {
					downData(orderId, payType);
					
				}
				else {
					MToast("请选择支付方式");
				}
			} else {
				// Every other pay type needs the gold checkbox ticked and enough gold.
				if (rb_jinbiZhifu.isChecked()) {
					// Example: jinbi 300 with JinBiYue 250 shows the top-up toast; 250 with 250
					// passes.
					if (jinbi>JinBiYue) {
						MToast("金币不足,请先充值");
					}else {		
						downData(orderId, payType);
					}
					
				} else {
					MToast("本次交易需要支付金币，请选择金币支付");
				}

			}
		}

	/**
	 * 微信结算
	 */
	final void weChatSettlement() {
		// Starts WeChat payment with the order request in firstRequest.
		firstRequest();

	}

		//--------------新支付----------------
		final void createSerialNumber(String result,String zhifuType,String money) {
		if (isPayDeliveryMoney==1&&isPayEnough==0) {
			
		}
		
	
		// Builds the payment-record request from the pay way (result), unpaid amount and money,
		// with the token, order number and gold for this order.
		Map<String,Object> params=new HashMap<String, Object>();

		params.put("token",UserUtil.getToken(Xiaofei_Quanfan_Settlement_Order_Activity.this));
		params.put("tokenType", 1);
		params.put("businessType", 6);
		params.put("orderNum", ordernumber);
		params.put("receiveMemberId", 0);
		// The result argument is sent as payWay; the zhifuType argument is not sent and only goes
		// to the response listener.
		params.put("payWay", result);
		params.put("unpaidMoney", unpaidMoney);
		params.put("money", money);
		params.put("thirdMemberId", "");
		params.put("thirdPayMoney", 0.0);
		params.put("thirdStoreId", 0);
		params.put("gold", jinbi );
		

		
		JSONObject jsonObject=new JSONObject(params);
		// PayNumResponseListener3 receives zhifuType to continue with the chosen payment once the
		// record number returns.
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,ApiUrls.PayHistoryCreate_Url,jsonObject, new PayNumResponseListener3(this, zhifuType), new NetworkErrorListener(this));
		MyApplication.getmQueue().add(request);
			
			
		}

		
}
