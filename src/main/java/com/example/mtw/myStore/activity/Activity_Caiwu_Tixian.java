/*
 * Runs a withdrawal screen that moves a shop's balance to an Alipay account or a bank card. On
 * creation it binds the views and sends three token-only Volley POSTs, for shop balance,
 * withdrawal info and the bank list; each response goes to a listener object that holds this
 * activity. Tapping the withdraw button checks the amount, asks again for the saved payout account
 * and opens a dialog to pick the payout method. Confirming that opens a second dialog, prefilled
 * from the saved account, whose submit button calls jiesuan to check the fields and post the
 * cash-out. Fields such as zhifu_jine, zhifu_type and the dialog's EditText references carry
 * values from one click to the next, so the steps only work in that order.
 */
package com.example.mtw.myStore.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.Activity_TiXianRecord;
import com.example.mtw.adapter.SimpleTextAdapter;
import com.example.mtw.bean.BankItem;
import com.example.mtw.bean.ListResponse;
import com.example.mtw.bean.UserBank;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.customview.dialog.CustomDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Activity_Caiwu_Tixian extends AppCompatActivity implements View.OnClickListener{
	CustomDialog customDialog=null;
	private EditText et_zhifuAlizhanghao,et_Name;
	private Context context;
	private EditText et_kaihuname;
	private EditText et_kaihuzhihang;
	private EditText et_yinhangkahao;
	EditText et_kaihuyinhang;
	EditText et_kaihuyinhangCus; //自定义银行名输入框
	private EditText et_Tikuan_Jine;
	TextView tv_jine_zuiaoTixian,tv_totalJine,tv_tixian_dongjie,tv_activeJine,tv_shangpinJine,tv_jiangliJine;
	EditText et_tixianJine;
	/**
	 * Withdrawal amount parsed from et_tixianJine; btn_ok and jiesuan read it long after the first
	 * click.
	 */
	private double zhifu_jine=0;
	private TextView tv_jinbiYue;
	/**
	 * Second-step dialog; which layout it holds depends on the payout method chosen in
	 * customDialog.
	 */
	CustomDialog zhifuDialog=null;
	private RadioGroup caiwujiesuan_RadioBtn;
	PopupWindow popupWindow;
	TextView tv_tixian_hint;
	/**
	 * Balance from which the remaining amount shown in the second dialog is computed.
	 */
	double JinbiYuE=0;
	
	int bankId;
	/**
	 * 1 selects the Alipay fields and 2 selects the bank-card fields in jiesuan; it starts at 1
	 * and btn_ok sets it.
	 */
	int zhifu_type=1;

	String card="";
	String name="";
	/**
	 * Upper limit for zhifu_jine; at its initial 0, every amount fails the check in onClick.
	 */
	double zuigaoTixian=0;

	ListResponse bean=new ListResponse();
	/**
	 * Bank choices for the dropdown; element 0 is used as the default bank name.
	 */
	List<BankItem> allBank_list=new ArrayList<>();
	/**
	 * Sent as cashBankName even for Alipay withdrawals, so it keeps its last value or this default
	 * there.
	 */
	String bankName="中国工商银行";
	String accountBank="";
	/**
	 * When true, jiesuan takes the bank name typed into et_kaihuyinhangCus instead of
	 * et_kaihuyinhang.
	 */
	boolean isBankCus=false;
	/**
	 * Saved payout account used for prefilling; its accountType decides which dialog it fills.
	 */
	UserBank UserBankbean=new UserBank();

	/**
	 * Sent as the cashOutWay parameter in jiesuan.
	 */
	String cashOutWay="1";

	/**
	 * Like the other request helpers, this posts only the user token; the result is handled in the
	 * listener, not here.
	 */
	final void  downData(){
		 Map<String, String> params = new HashMap<String, String>();
		    params.put("token", UserAccount.getInstance().getToken());
		    JSONObject jsonObject = new JSONObject(params);
			JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiUrls.TixianInfo,jsonObject,new TixianBalanceResponseListener(this),
					new NetworkErrorListener(this));

	        MyApplication.getmQueue().add(request);
	}

	/**
	 * Loads the bank list used for the default bank name and the dropdown.
	 */
	private void getBank(){
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", UserAccount.getInstance().getToken());
		JSONObject jsonObject = new JSONObject(params);
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiUrls.getAllBank,jsonObject,new TixianBankListResponseListener(this),
				new NetworkErrorListener(this));

		MyApplication.getmQueue().add(request);
	}
	final void getShopBalance() {
		Map<String, String> params = new HashMap<String, String>();
	    params.put("token", UserAccount.getInstance().getToken());
	    JSONObject jsonObject = new JSONObject(params);
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiUrls.GetShopBalance,jsonObject,new  JinbiBalanceResponseListener(this),
				new NetworkErrorListener(this));

        MyApplication.getmQueue().add(request);
	}
	private void getUserBank(){
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", UserAccount.getInstance().getToken());
		JSONObject jsonObject = new JSONObject(params);
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiUrls.getUserBank,jsonObject,new TixianUserBankResponseListener(this),
				new NetworkErrorListener(this));

		MyApplication.getmQueue().add(request);
	}
	/**
	 * The record button is inflated into the share container, and clicks on the whole container
	 * open the withdrawal records.
	 */
	private void initView() {
		findViewById(R.id.back).setOnClickListener(this);
		((TextView)findViewById(R.id.title)).setText("提现");
		AutoLinearLayout share= (AutoLinearLayout) findViewById(R.id.share);
		View v = LayoutInflater.from(this).inflate(R.layout.btn_add, null);
		TextView tv = (TextView) v.findViewById(R.id.tv);
		tv.setText("提现记录");
		share.addView(v);
		share.setOnClickListener(this);
		et_tixianJine= (EditText) findViewById(R.id.et_tixianJine);
		tv_jine_zuiaoTixian= (TextView) findViewById(R.id.tv_jine_zuiaoTixian);
		tv_totalJine= (TextView) findViewById(R.id.tv_totalJine);
		tv_tixian_dongjie= (TextView) findViewById(R.id.tv_tixian_dongjie);
		tv_activeJine= (TextView) findViewById(R.id.tv_activeJine);
		tv_shangpinJine= (TextView) findViewById(R.id.tv_shangpinJine);
		tv_jiangliJine= (TextView) findViewById(R.id.tv_jiangliJine);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_toTixian:
			// Sent before the amount is checked, so the saved account can arrive by the time
			// btn_ok builds the prefilled dialog.
			getUserBank();
			// This path uses break, not return, so it also skips the radio-group wiring further
			// down.
			if ("".equals(et_tixianJine.getText().toString())) {
				ToastUtil.showToast("提现金额不能为空");
				break;
			}else {
				// Text that is not a number, such as a lone ".", is refused. The value is kept in
				// zhifu_jine because the later dialogs and jiesuan read it from there.
				try {
					zhifu_jine=Double.parseDouble(et_tixianJine.getText().toString());
				} catch (NumberFormatException e) {
					ToastUtil.showToast("请输入提现金额");
					return;
				}
				// Example: "50" is rejected here, while "150" with zuigaoTixian at 500 passes both
				// checks and opens the dialog.
				if(zhifu_jine<100){
					ToastUtil.showToast("提现金额不能小于100元");
					return;
				}
				if(!"".equals(zhifu_jine)){

				}else {
					ToastUtil.showToast("请输入提现金额");
					return;
				}
				if(zhifu_jine>zuigaoTixian){
					ToastUtil.showToast("提现金额不能多于最高提现金额！！！");
					return;
				}else {

					// A new dialog is built on each valid tap, and the RadioGroup field is rebound
					// to it.
					customDialog=new CustomDialog(this, R.layout.caiwujiesuan_dialog);
					tv_jinbiYue= (TextView) customDialog.findViewById(R.id.tv_yue);
					tv_tixian_hint= (TextView) customDialog.findViewById(R.id.tv_tixian_hint);
					caiwujiesuan_RadioBtn= (RadioGroup) customDialog.findViewById(R.id.radiogroup_zhifufangshi);

					customDialog.findViewById(R.id.btn_ok).setOnClickListener(this);

					tv_jinbiYue.setText(""+zhifu_jine);
					customDialog.show();
				}
			}
			// Reached only after the dialog above is created, because the other paths return or
			// break first, so the RadioGroup is never null here.
			caiwujiesuan_RadioBtn.setOnCheckedChangeListener(new CashOutWayCheckedListener(this));
			break;
	

		case R.id.btn_ok:
				// Example: JinbiYuE 1000 and zhifu_jine 150 give 850, shown as "850.00" through
				// the two-decimal format below.
				double finalJinbiYue=JinbiYuE-zhifu_jine;
				DecimalFormat format=new DecimalFormat("#0.00");
					//支付宝提现
					if(caiwujiesuan_RadioBtn.getCheckedRadioButtonId()==R.id.radioBtn_AliPay){
						zhifuDialog=new CustomDialog(context, R.layout.caiwujiesuan_zhifu_dialog);
						et_zhifuAlizhanghao= (EditText) zhifuDialog.findViewById(R.id.et_zhanghao);
						et_Name= (EditText) zhifuDialog.findViewById(R.id.et_Name);


						((TextView)zhifuDialog.findViewById(R.id.tv_jiesuanjine)).setText(""+zhifu_jine);
						((TextView)zhifuDialog.findViewById(R.id.tv_afterShengyujine)).setText(""+format.format(finalJinbiYue));
						
						
						zhifuDialog.findViewById(R.id.btn_zhifu_ali).setOnClickListener(this);
						// Tells jiesuan to read the Alipay account and name fields.
						zhifu_type=1;
						
						// Prefills only when the saved account is of type 1; an empty account
						// number leaves the field blank.
						if(UserBankbean!=null &&  UserBankbean.getAccountType()==1){
							if("".equals(UserBankbean.getAccountNum())){
								et_zhifuAlizhanghao.setText("");
							}else {
								et_zhifuAlizhanghao.setText(UserBankbean.getAccountNum());
							}
						}

						if(UserBankbean!=null &&  UserBankbean.getAccountType()==1){
							if(TextUtils.isEmpty(UserBankbean.getAccountName())){
								et_Name.setText("");
							}else {
								et_Name.setText(UserBankbean.getAccountName());
							}
						}


					}else if(caiwujiesuan_RadioBtn.getCheckedRadioButtonId()==R.id.radioBtn_YinHangKaPay){
						//添加体现额手续费
						double shouxufei=zhifu_jine*0.02;
						// A 2% fee is taken for bank cards: 150 gives a fee of 3, so 850 becomes
						// 847.00 remaining.
						double last2Jine=finalJinbiYue-shouxufei;
						zhifuDialog=new CustomDialog(context, R.layout.caiwujiesuan_yinhangka_dialog);
						((TextView)zhifuDialog.findViewById(R.id.tv_jiesuanjine)).setText(""+zhifu_jine);
						((TextView)zhifuDialog.findViewById(R.id.tv_afterShengyujine)).setText(""+format.format(last2Jine));
						
						et_kaihuyinhangCus= (EditText) zhifuDialog.findViewById(R.id.et_kaihuyinhangCus);
						et_kaihuyinhang= (EditText) zhifuDialog.findViewById(R.id.et_kaihuyinhang);
						et_yinhangkahao= (EditText) zhifuDialog.findViewById(R.id.et_yinhangkahao);
						et_kaihuzhihang= (EditText) zhifuDialog.findViewById(R.id.et_kaihuzhihang);
						et_kaihuname= (EditText) zhifuDialog.findViewById(R.id.et_kaihuname);

						// The first bank from getBank is the default once the list has loaded.
						if(!allBank_list.isEmpty()){
							et_kaihuyinhang.setText(allBank_list.get(0).getName());
						}


						// A saved type-2 account replaces the default bank name, unless its bank
						// name is empty, and fills card, branch and holder name.
						if(UserBankbean!=null &&  UserBankbean.getAccountType()==2){
							if("".equals(UserBankbean.getBankName())){
								if(!allBank_list.isEmpty()){
									et_kaihuyinhang.setText(allBank_list.get(0).getName());
								}
							}else {
								et_kaihuyinhang.setText(UserBankbean.getBankName());
							}
							et_yinhangkahao.setText(UserBankbean.getAccountNum());
							et_kaihuzhihang.setText(UserBankbean.getAccountBank());
							et_kaihuname.setText(UserBankbean.getAccountName());
						}

						zhifuDialog.findViewById(R.id.btn_jiesuan_yinhangka).setOnClickListener(this);
						zhifuDialog.findViewById(R.id.ll_more).setOnClickListener(this);
						// Tells jiesuan to read the bank-card fields.
						zhifu_type=2;
						
					}
				zhifuDialog.show();
			break;
		case R.id.back:
			finish();
			break;

		case R.id.ll_more:
			// The dropdown anchors to the row that holds "more", so it takes that row's width.
			showYinhangPopupWindow((View) v.getParent());
			break;

		case R.id.btn_jiesuan_yinhangka:
			jiesuan();
			break;
			
		case R.id.btn_zhifu_ali:
			jiesuan();
			break;
		case R.id.share:
			//提现记录
			startActivity(new Intent(this,Activity_TiXianRecord.class).putExtra("type",2).putExtra("token", UserAccount.getInstance().getToken()));
			break;
		}
		
	}


	/**
	 * Reads the fields of whichever dialog zhifu_type points to, checks them in a fixed order,
	 * shows the first failure as a toast and returns, and otherwise posts the cash-out request.
	 */
	private  void jiesuan(){
		//支付宝提现
		if(zhifu_type==1){
			card=et_zhifuAlizhanghao.getText().toString();
			name = et_Name.getText().toString();

			//银行卡提现
		}else if(zhifu_type==2){
			// Chooses between the typed custom bank name and the bank field filled from the list
			// or the saved account.
			if (isBankCus){
				bankName=et_kaihuyinhangCus.getText().toString();
			}else {
				bankName=et_kaihuyinhang.getText().toString();
			}
			accountBank=et_kaihuzhihang.getText().toString();
			card=et_yinhangkahao.getText().toString();
			name=et_kaihuname.getText().toString();

		}

		// The card or account number is checked first for both methods, with a message that
		// matches the method.
		if("".equals(card)){
			if(zhifu_type==1){
				ToastUtil.showToast("请输入支付宝账号");
			}else if(zhifu_type==2){
				ToastUtil.showToast("请输入银行卡号");
			}
			return;
		}

		//支付宝
			if(TextUtils.isEmpty(name) && zhifu_type==1){
				ToastUtil.showToast("请输入支付宝实名认证姓名");
				return;
			}
		//银行提现
		if(zhifu_type==2){
			if("".equals(name)){
				ToastUtil.showToast("请输入开户姓名");
				return;
			}else if("".equals(bankName)){
				ToastUtil.showToast("请选择银行名称");
				return;
			}else if("".equals(accountBank)){
				ToastUtil.showToast("请填写开户行");
				return;
			}

		}

		// For Alipay, cashBankName and cashAccountBank carry whatever bankName and accountBank
		// last held, which at the start is the default bank and an empty string.
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", UserAccount.getInstance().getToken());
		params.put("tokenType","2");
		params.put("cashOutWay",cashOutWay);
		params.put("cashOutAccount",card);
		// Double concatenation gives text such as "150.0" for an input of 150.
		params.put("cashOutMoney",zhifu_jine+"");
		params.put("cashAccountName",name);
		params.put("cashBankName",bankName);
		params.put("cashAccountBank",accountBank);
		params.put("cashSource","2");

		JSONObject jsonObject = new JSONObject(params);
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.CashOut,jsonObject,new TixianResponseListener(this),
				new NetworkErrorListener(this));

		MyApplication.getmQueue().add(request);
	}


	/**
	 * @param accountName 姓名或账户名名称
	 * @param accountBank 开户行
	 * @param accountNum 个人银行账户
	 * @param accountType 1 支付宝 2 银行卡
	 */
	//提交银行卡信息
	final void setPersonalBank(final String accountName, String accountBank, String accountNum, final String bankName, final int accountType){
		// Posts the account details together with the bankId field, with accountType sent as text;
		// the result goes to TixianStatusResponseListener.
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", UserAccount.getInstance().getToken());
		params.put("accountType",accountType+"");
		params.put("bankId",bankId+"");
		params.put("accountBank",accountBank);
		params.put("accountNum",accountNum);
		params.put("accountName",accountName);
		params.put("bankName",bankName);

		JSONObject jsonObject = new JSONObject(params);
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiUrls.getPersonalBank,jsonObject,new TixianStatusResponseListener(this),
				new NetworkErrorListener(this));

		MyApplication.getmQueue().add(request);
	}


	private void showYinhangPopupWindow(View v) {
		

		// Each call inflates a new list view over allBank_list; taps on its items go to
		// BankItemClickListener, which holds this activity.
		View contentView = getLayoutInflater().inflate(R.layout.pop_list, null);
		ListView listView = (ListView) contentView.findViewById(R.id.lv_pop_list);

		listView.setAdapter(new SimpleTextAdapter(context,allBank_list));
		listView.setOnItemClickListener(new BankItemClickListener(this));

		
		contentView.setBackgroundColor(Color.WHITE);
		// 创建一个PopuWidow对象
		popupWindow = new PopupWindow(contentView, v.getWidth(), -2);
		// 使其聚集
		popupWindow.setFocusable(true);
		// 设置允许在外点击消失
		popupWindow.setOutsideTouchable(true);
		// 设置背景
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		 // The height of -2 is WRAP_CONTENT; focus, outside-touch dismissal and a background
		 // drawable together let a tap outside close the dropdown.
		 popupWindow.showAsDropDown(v);
		
		

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_caiwu_tixian);
		getSupportActionBar().hide();
		// Stored so the second dialogs and the dropdown adapter, built inside click handling, have
		// the activity as their context.
		context=this;
		initView();
		// The three requests run in parallel, and their responses can arrive in any order.
		getShopBalance();
		downData();
		getBank();
	}
}
