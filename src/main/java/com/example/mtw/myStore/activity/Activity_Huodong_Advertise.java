/*
 * Promotion page for one lottery activity: the activity id comes from the launching Intent, a QR
 * code bitmap is generated for it on creation, and the shop logo is requested with the user's
 * token. Two template fragments are shown in a ViewPager whose adapter receives this activity, and
 * getBean, getLogoUrl and getQRcodeImg expose the shared state. Clicks toggle the bottom bar,
 * switch between the two templates and share a link whose t parameter names the visible template.
 * The QR bitmap is recycled in onDestroy.
 */
package com.example.mtw.myStore.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.ImageLoadUtils;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.share.ShareUtils;
import com.example.mtw.myStore.bean.StoreInfoBean;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.fragment.Muban1_Fragment;
import com.example.mtw.myStore.fragment.Muban2_Fragment;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Activity_Huodong_Advertise extends AppCompatActivity implements View.OnClickListener {
	private ViewPager viewPager;
	List<Fragment> fragments;
	private LinearLayout ll_muban_bottom;
	private LinearLayout ll_huodong_advertise;
	public StoreInfoBean bean = new StoreInfoBean();//店铺Bean

	/**
	 * Read from the "activityId" extra; it is 0 when the extra is missing.
	 */
	public int activityId;
	String img_url = "";//店铺logo路径

	private Bitmap qr_code;//二维码图片

	/**
	 * 请求数据
	 */
	final void getData(){
		// The key is spelled "activitId" and the id is sent as a JSON number;
		// AdvertiseBeanListener handles the reply.
		Map<String, Integer> storeIds = new HashMap<>();
		storeIds.put("activitId",activityId);
		JsonObjectRequest req = new JsonObjectRequest(Method.POST,
				ApiUrls.Huodong_Advertise, new JSONObject(storeIds),
				new AdvertiseBeanListener(this),
				new NetworkErrorListener(getApplicationContext()));
		MyApplication.getmQueue().add(req);
	}

	/**
	 * 获取店铺logo
	 */
	private void getLogo(){
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", UserAccount.getInstance().getToken());
		JSONObject jsonObject = new JSONObject(params);
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
				ApiUrls.GetShopLogo, jsonObject, new AdvertiseImageListener(this),
				new NetworkErrorListener(getApplicationContext()));
		MyApplication.getmQueue().add(request);
	}

	private void initView() {
		findViewById(R.id.back).setOnClickListener(this);
		((TextView) findViewById(R.id.title)).setText("摇拓拓活动宣传页");
		ImageView rightImg = (ImageView) findViewById(R.id.title_more);
		rightImg.setImageResource(R.mipmap.ico_share);
		rightImg.setVisibility(View.VISIBLE);
		rightImg.setOnClickListener(this);
		findViewById(R.id.ll_pager).setOnClickListener(this);
		((Button) findViewById(R.id.btn_toMubanNext)).setOnClickListener(this);
		((Button) findViewById(R.id.btn_Yulan)).setOnClickListener(this);

		ll_muban_bottom = (LinearLayout) findViewById(R.id.ll_muban_bottom);
		ll_huodong_advertise = (LinearLayout) findViewById(R.id.ll_huodong_advertise);
		viewPager = (ViewPager) findViewById(R.id.my_ViewPager);
		// The adapter receives this activity; onCreate has already created fragments before this
		// runs.
		viewPager.setAdapter(new AdvertisePagerAdapter(this, getSupportFragmentManager()));
	}

	/**
	 * 设置默认的Fragment
	 */
	final void setDefaultFragment() {
		Muban1_Fragment reveNueManageFragment = new Muban1_Fragment();
		// The first template goes to index 0 and the second to index 1, which the next button and
		// the share style depend on.
		fragments.add(reveNueManageFragment);
		fragments.add(new Muban2_Fragment());
		viewPager.getAdapter().notifyDataSetChanged();
	}

	public StoreInfoBean getBean() {
		return bean;
	}

	public String getLogoUrl() {
		return img_url;
	}

	public Bitmap getQRcodeImg(){
		return qr_code;
	}

	/**
	 * 分享的回调
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/** 如果你使用的是平台自己的授权，就需要加上此段代码，要不然不会回调你的方法，切记 */
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	@TargetApi(19)
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_pager:
				// Tapping the pager only shows the bottom bar; the preview button is what hides
				// it.
				if (ll_muban_bottom.getVisibility() == View.GONE)
					ll_muban_bottom.setVisibility(View.VISIBLE);
				break;
			case R.id.btn_Yulan://预览
				ll_muban_bottom.setVisibility(View.GONE);
				break;
			case R.id.btn_toMubanNext://下一页
				// With no templates loaded the click does nothing.
				if (fragments.size() == 0) return;
				//停留在第一页时候
				if (viewPager.getCurrentItem() == 0) {
					viewPager.setCurrentItem(1, false);
				} else {
					viewPager.setCurrentItem(0, false);
				}
				break;
			case R.id.back:
				finish();
				break;
			case R.id.title_more://分享
				if (fragments.size() == 0) return;
				// Style 1 when the first template is visible, otherwise 2; for example, activityId
				// 12 on the second page puts id=12 and t=2 in the link.
				int templateStyle = fragments.get(0).isVisible() ? 1 : 2;
				//分享连接
				String shareURL = "http://mob.shop.example/ShakeToTo/Home/QrCode?id=" + activityId + "&t=" + templateStyle;
				ShareUtils.toShare(this, "我们在使用好店通举办店铺抽奖活动", shareURL,
						"快乐摇活动宣传页", new UMImage(this, R.mipmap.app_logo),
						SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN_CIRCLE);
				break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.activity_huodong_advertise);
		activityId = getIntent().getIntExtra("activityId", 0);
		//生成二维码图片
		qr_code = ImageLoadUtils.createQRImage("http://mob.shop.example/ShakeToTo/?activityId="+activityId,null);
		// Created before initView so that the size checks in onClick never meet a null list.
		fragments = new ArrayList<>();
		initView();
		getLogo();//获取店铺LOGO
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The check covers a bitmap that is null or already recycled; clearing the field makes
		// getQRcodeImg return null afterwards.
		if (qr_code != null && !qr_code.isRecycled()){
			qr_code.recycle();
			qr_code = null;
		}
		System.gc();
	}
}
