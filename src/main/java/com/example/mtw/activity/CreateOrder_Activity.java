/*
 * Builds the order confirmation screen: it reads the cash total, coin amount and product list from
 * the launching intent, lists the products, loads the user's addresses and submits the order.
 * Addresses arrive through CreateOrderAddressListener and are shown by refreashUi, which fills the
 * fields from the checked or default entry and sets addressID and DArea. Adding or editing an
 * address opens CreateAddress_Activity for a result and reloads the list on return. The pay button
 * queues a CreateOrderRequest given this activity.
 */
package com.example.mtw.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.person.CreateAddress_Activity;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.adapter.AddressListAdapter;
import com.example.mtw.bean.AddressBean;
import com.example.mtw.bean.Gouwuche_Bean;
import com.example.mtw.common.ClickUtils;
import com.example.mtw.common.LogUtil2;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.StringUtil;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.UserUtil;
import com.example.mtw.customview.SelfListView;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

public class CreateOrder_Activity extends AutoLayoutActivity implements OnClickListener{
	private Button g_toSettlement;
	private int count;
	double Cash;
	int Jinbi;
	/**
	 * Gets one "0:ID:count," segment appended per product in updateView.
	 */
	StringBuilder sb =new StringBuilder();
	private String storeId;
	private List<Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity> listData;
	private TextView tv_allcount,tv_otheraddress,tv_saleJB;
	private LinearLayout ll_product_info;
	private RelativeLayout tv_showotheraddress;
	TextView tv_name,tv_number,tv_address,tv_area;
	LinearLayout ll_addressdetail;
	List<AddressBean> address_data =new ArrayList<AddressBean>();
	AddressListAdapter adapter;
	SelfListView lv_chooseaddress;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		if("".equals(UserUtil.getToken(this))){
			ToastUtil.showToast("请先登录");
			Intent intent = new Intent(this,LoginActivity.class);
			startActivity(intent);
			finish();
		}
		setContentView(R.layout.create_order_activity);
		// Order matters: initView creates the adapter that updateView's callback() uses, and
		// otherpagerget must fill listData before updateView reads it.
		initView();
		otherpagerget();//承接别的页面的值
		downAddress();
		updateView();
	}
	private void updateView() {
		tv_allcount.setText("共计:" + count + "件");
		// Cash is a double, so Cash 9.9 with Jinbi 30 shows "¥ 9.9+30" before the coin label, and
		// a zero cash part shows as 0.0.
		tv_saleJB.setText("¥ " + Cash + "+" + Jinbi + "金币");
		// listData must be non-null here, so the launching intent has to carry the "data" extra,
		// as goumai in Activity_Register_Succeed_Duihuan does.
		if (!listData.isEmpty()) {
			for (int i = 0; i < listData.size(); i++) {
				Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity bean=listData.get(i);
				// For product ID "12" with count "1" this appends "0:12:1,", and a trailing comma
				// stays after the last item.
				sb.append("0" + ":" +bean.getID() + ":" + bean.getCount() + ",");
				// Each product adds one inflated row to ll_product_info showing its image and
				// count.
				View view = getLayoutInflater().inflate(
						R.layout.ll_order_product_info, null);
				ImageView iv_product = (ImageView) view
						.findViewById(R.id.iv_product);
				TextView tv_product_count = (TextView) view
						.findViewById(R.id.tv_product_count);
				MyApplication.setImage(bean.getImg(),iv_product , R.drawable.empty, R.drawable.empty);
				tv_product_count.setText(bean.getCount() + "");
				ll_product_info.addView(view);
			}
		}
		// Registers the adapter callback so that choosing a list entry fills the address fields,
		// addressID and DArea.
		callback();//条目订单设值
	}
	/**
	 *条目引提示地址回调
	 */
	private void callback(){
		adapter.SetOnClickListener(new CreateOrderAddressCallback(this));
	}

	/*修改地址返回数据去请求服务器
* 做处理
* */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {//修改地址返回数据去请求服务器
		super.onActivityResult(requestCode, resultCode, data);
		// The add and edit flows both launch with REQUEST_CODE_CREATE_ADDRESS, which is 1, so a
		// result code of 1 from either reloads the addresses.
		if(requestCode==REQUEST_CODE_CREATE_ADDRESS&&resultCode==1){
			downAddress();
		}else if(resultCode == 1 && requestCode == 1){//修改操作
				downAddress();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	/*
 * 获取地址
 * */
	public void downAddress(){
		// Runs only with a non-empty token, which is formatted into Address_Manager_Url. Responses
		// go to CreateOrderAddressListener, failures to NetworkErrorListener.
		if (!"".equals(UserUtil.getToken(this))) {
			String url = String.format(ServerUrls.Address_Manager_Url,UserUtil.getToken(this));
			com.android.volley.toolbox.ab addressRequest = new com.android.volley.toolbox.ab(
					url, new CreateOrderAddressListener(CreateOrder_Activity.this),
					new NetworkErrorListener(this));
			MyApplication.getmQueue().add(addressRequest);
		}
	}
	/*
	*初始化数据
	 */
	private void initView() {
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("生成订单");
		findViewById(R.id.iv_close).setVisibility(View.INVISIBLE);
		tv_allcount = (TextView) findViewById(R.id.tv_allcount);
		tv_saleJB=(TextView) findViewById(R.id.tv_saleJB);
		tv_area=(TextView) findViewById(R.id.tv_area);
		tv_otheraddress=(TextView) findViewById(R.id.tv_otheraddress);
		g_toSettlement= (Button) findViewById(R.id.btn_topay);
		ll_addressdetail=(LinearLayout) findViewById(R.id.ll_addressdetail);
		lv_chooseaddress=(SelfListView) findViewById(R.id.lv_chooseaddress);
		ll_product_info = (LinearLayout) findViewById(R.id.ll_product_Info);
		tv_name=(TextView) findViewById(R.id.tv_cname);
		tv_number=(TextView) findViewById(R.id.tv_cnumber);
		tv_address=(TextView) findViewById(R.id.tv_caddress);
		tv_showotheraddress=(RelativeLayout) findViewById(R.id.tv_showotheraddress);
		// The adapter is created here but attached to lv_chooseaddress only when the other-address
		// list is opened in onClick.
		adapter = new AddressListAdapter(this, address_data);
		findViewById(R.id.btnaddress).setOnClickListener(this);//撞图直接添加
		findViewById(R.id.rl_ceditor).setOnClickListener(this);
		findViewById(R.id.iv_back).setOnClickListener(this);
		tv_showotheraddress.setOnClickListener(this);
		tv_otheraddress.setOnClickListener(this);
		g_toSettlement.setOnClickListener(this);
	}
	private final int REQUEST_CODE_CREATE_ADDRESS =1;
	/**
	 *条目订单
	 */
	@Override
	public void onClick(View view) {
		// Taps are dropped while ClickUtils.isFastClick() returns true.
		if(!ClickUtils.isFastClick()){//防止多次点击
			switch (view.getId()){
				case R.id.rl_ceditor://修改操作
					Intent intent1=new Intent(this,CreateAddress_Activity.class);//修改地址
					// addressID stays 0 until refreashUi has filled it from a loaded address.
					intent1.putExtra("addressID",addressID);//添加地址的ID
					startActivityForResult(intent1,REQUEST_CODE_CREATE_ADDRESS);
					break;
				case R.id.iv_back:
					finish();
					break;
				case R.id.btnaddress://撞图直接添加
					startActivityForResult(new Intent(this,CreateAddress_Activity.class), REQUEST_CODE_CREATE_ADDRESS);
					break;
				case R.id.tv_otheraddress://其他地址
					// Toggles between the address list and the single address detail, swapping the
					// arrow icon to match.
					if(lv_chooseaddress.getVisibility()==View.GONE){
						lv_chooseaddress.setVisibility(View.VISIBLE);
						ll_addressdetail.setVisibility(View.GONE);
						adapter.notifyDataSetChanged();
						Drawable drawable=getResources().getDrawable(R.mipmap.otherup);
						// setCompoundDrawables draws with the drawable's own bounds, so they are
						// set to its minimum size first, or the icon would not be drawn.
						drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
						tv_otheraddress.setCompoundDrawables(null, null, drawable, null);
						lv_chooseaddress.setAdapter(adapter);
					}else{
						Drawable drawable=getResources().getDrawable(R.mipmap.otherdown);
						drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
						tv_otheraddress.setCompoundDrawables(null, null, drawable, null);
						ll_addressdetail.setVisibility(View.VISIBLE);
						lv_chooseaddress.setVisibility(View.GONE);
					}
					break;
				case R.id.btn_topay://去支付
					productorderpay();
					break;
			}
		}

	}

	/**
	 *提示
	 * @param countdown
	 */
	void showToast(String countdown){
		ToastUtil.showToast(countdown);
	}
	/**
	 * Missing extras fall back to 0, 0.00 and null. storeId stays null when the caller, like
	 * goumai, does not put it.
	 */
	private void otherpagerget(){
		count = getIntent().getIntExtra("order_count", 0);
		Cash = getIntent().getDoubleExtra("order_Cash", 0.00);
		Jinbi = getIntent().getIntExtra("order_Jinbi", 0);
		listData = (List<Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity>) getIntent().getSerializableExtra("data");
		storeId = getIntent().getStringExtra("storeId");
	}
	/**
	 * Set from the displayed address. addressID is sent to CreateAddress_Activity when editing.
	 */
	int addressID;
	String DArea;
	private void productorderpay(){

		LogUtil2.e("Jinbi"+Jinbi);
		CreateOrderRequest OrderRequest=new CreateOrderRequest(this,Request.Method.POST, ServerUrls.SaveOrder_Url,	new CreateOrderSubmitListener(this), new CreateOrderErrorListener(this));
		MyApplication.getmQueue().add(OrderRequest);
	}
	/*返回请求然后做的刷新有地址的*/
	final void refreashUi() {
		// The other-address link appears only when more than one address exists.
		if(address_data.size()>1){
			tv_otheraddress.setVisibility(View.VISIBLE);
		}
		if(lv_chooseaddress.getVisibility()==View.VISIBLE){
			ll_addressdetail.setVisibility(View.GONE);
		}else{
			ll_addressdetail.setVisibility(View.VISIBLE);
		}
		//未选择时显示默认地址
		if (adapter.getCheckposition() == -1) {
			// With no entry checked, the first address whose moren is "1" is shown. With three
			// addresses and the second marked "1", index 1 fills the fields. If none is marked,
			// the fields, addressID and DArea keep their previous values.
			for(int i=0;i<address_data.size();i++){
				if (address_data.get(i).getMoren().equals("1")) {
					tv_name.setText(address_data.get(i).getName());
					tv_number.setText(address_data.get(i).getPhone());
					tv_area.setText(address_data.get(i).getArea());
					tv_address.setText(address_data.get(i).getAddress());
					addressID=StringUtil.StringToInt(address_data.get(i).getId());//存放地址的ID
					DArea=address_data.get(i).getArea_id();//存放省市
					return;
				}

		}
	}else {//显示选中的地址
			// Otherwise the checked position indexes address_data directly, so it must lie within
			// the current list.
			tv_name.setText(address_data.get(adapter.getCheckposition()).getName());
			tv_number.setText(address_data.get(adapter.getCheckposition()).getPhone());
			tv_area.setText(address_data.get(adapter.getCheckposition()).getArea());
			tv_address.setText(address_data.get(adapter.getCheckposition()).getAddress());
			addressID=StringUtil.StringToInt(address_data.get(adapter.getCheckposition()).getId());//存放地址的ID
			DArea=address_data.get(adapter.getCheckposition()).getArea_id();//存放省市
		}
	}

}
