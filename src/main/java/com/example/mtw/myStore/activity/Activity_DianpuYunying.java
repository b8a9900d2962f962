/*
 * Shop operations screen: on creation it posts the stored token to fetch the shop logo and the
 * shop name and introduction, then lets the user edit both through pop-up dialogs. A new logo goes
 * from the gallery or camera through a crop step in onActivityResult into logo_bitmap and the logo
 * dialog's preview. It is uploaded only when that dialog's upload button is pressed. The name
 * dialog sends the edited text, and the other buttons open the locate, member QR code and store
 * details screens. customDialog is shared by the logo and name dialogs, so only the most recently
 * opened one is tracked.
 */
package com.example.mtw.myStore.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.person.MyErweima_Activity;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.ImageLoadUtils;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.PhotoUtils;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.PermissionDenied;
import com.example.mtw.common.PermissionGranted;
import com.example.mtw.common.PermissionHelper;
import com.example.mtw.customview.dialog.CustomDialog;
import com.example.mtw.customview.dialog.PhotoDialog;
import com.example.mtw.myStore.account.UserAccount;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Activity_DianpuYunying extends AppCompatActivity implements View.OnClickListener {
	/**
	 * Holds the last cropped logo between onActivityResult and the upload click; while it is null
	 * the upload button only shows a prompt.
	 */
	Bitmap logo_bitmap = null;          //LOGO图
	private Context context;
	String logoImgUrl = "";//LOGO图url
	UserAccount myAccount;
	String shopName = "";
	CustomDialog customDialog = null;
	CustomDialog zhifuDialog = null;
	private EditText et_name;
	/**
	 * 弹出对话框，编辑Logo
	 */
	private PhotoDialog dialog;
	/**
	 * Preview inside the logo dialog, assigned each time that dialog opens; while it is null a
	 * crop result is discarded.
	 */
	private ImageView logoImageView;
	ImageView iv_bg_store_name;
	TextView tv_store_name;
	ImageView logoImageViewMain;


	/**
	 * 获取店铺名称 与 简介
	 */
	final void GetShopNameIntroduce() {
		// The token is the only parameter; ShopInfoResponse handles the reply and
		// NetworkErrorListener handles errors.
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", UserAccount.getInstance().getToken());
		JSONObject jsonObject = new JSONObject(params);
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
				ApiUrls.GetShopNameIntroduce, jsonObject, new
				ShopInfoResponse(this),
				new NetworkErrorListener(this));
		MyApplication.getmQueue().add(request);
	}


	/**
	 * 吐司
	 */
	final void Toast(String info) {
		ToastUtil.showToast(info);
	}

	/**
	 * Built the same way as the name request, with LogoImageListener handling the reply.
	 */
	final void getLogo() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", UserAccount.getInstance().getToken());
		JSONObject jsonObject = new JSONObject(params);
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
				ApiUrls.GetShopLogo, jsonObject, new
				LogoImageListener(this),
				new NetworkErrorListener(this));
		MyApplication.getmQueue().add(request);
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		findViewById(R.id.back).setOnClickListener(this);
		((TextView) findViewById(R.id.title)).setText("店铺运营");
		logoImageViewMain = (ImageView) findViewById(R.id.iv_pic_dianpubiaozhi);
		iv_bg_store_name = (ImageView) findViewById(R.id.iv_bg_store_name);
		tv_store_name = (TextView) findViewById(R.id.tv_store_name);
		dialog = new PhotoDialog(Activity_DianpuYunying.this, Activity_DianpuYunying.this);
		dialog.setOnDismissListener(new DianpuDialogDismissListener(this));
	}

	private void updateLogo(Bitmap bitmap){
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", UserAccount.getInstance().getToken());
		// The bitmap is sent inline, as the string produced by ImageLoadUtils.getBitmapString,
		// under the "img" key.
		params.put("img", ImageLoadUtils.getBitmapString(bitmap));
		JSONObject jsonObject = new JSONObject(params);
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
				ApiUrls.UploadLogo_Url, jsonObject, new
				LogoUpdateResponse(this),
				new NetworkErrorListener(this));
		MyApplication.getmQueue().add(request);
	}

	private void updateStoreName(String name){
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", UserAccount.getInstance().getToken());
		params.put("name", name);
		JSONObject jsonObject = new JSONObject(params);
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
				ApiUrls.UpdateShopName, jsonObject, new
				ShopNameUpdateResponse(this,name),
				new NetworkErrorListener(this));
		MyApplication.getmQueue().add(request);

	}

	/**
	 * 读取本地图片权限被禁用
	 */
	@PermissionDenied(requestCode = 4)
	public void PermissionFail() {
		ToastUtil.showToast("读取本地图片权限已被禁用，请到<设置>里把权限打开");
	}

	/**
	 * 读取本地图片权限允许后
	 */
	@PermissionGranted(requestCode = 4)
	public void PermissionSuccess() {
		// Runs once read-storage permission (request code 4) is granted and completes the logo
		// image click that had to wait for it.
		dialog.show();
	}

	@Override
	@TargetApi(19)
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled results are dropped here, and super is not called for them.
		if (resultCode != RESULT_OK) {
			return;
		}
		// Request codes: 2 is a picked gallery image, 3 is the crop result and 257 is the camera;
		// 2 and 257 both go on to the crop step, whose result comes back as 3.
		switch (requestCode) {
			//如果是直接从相册获取或者编辑logo
			case 2:
				if (data != null) PhotoUtils.doPhotoCute(Activity_DianpuYunying.this, data.getData());
				break;
			//调用剪切功能返回
			case 3:
				if (data == null) {
					Toast("LOGO编辑失败");
					break;
				}
				// With no logo dialog opened there is no preview to fill, so the crop result is
				// discarded and the method returns without calling super.
				if (logoImageView != null) {
					// The cropped image is read from the extras under "data" when extras exist;
					// otherwise the returned Uri is resolved to a file path and decoded.
					if (data.getExtras() != null) {
						logo_bitmap = (Bitmap) data.getExtras().get("data");
					}else {
						if (data.getData() == null) {
							ToastUtil.showToast("编辑失败");
							return;
						}
						String realFilePath = PhotoUtils.getRealFileUri(this,data.getData()).getPath();
						logo_bitmap = BitmapFactory.decodeFile(realFilePath);
					}
					logoImageView.setImageBitmap(logo_bitmap);
					break;
				}
				return;
			//调用相机返回
			case 257:
				// The camera result is read from PhotoUtils.tempFile rather than from data, which
				// is not checked in this case.
				PhotoUtils.doPhotoCute(Activity_DianpuYunying.this, Uri.fromFile(PhotoUtils.tempFile));
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.iv_dianpubiaozhi://店铺标志
				// A new dialog is built on every click, and its preview is loaded from logoImgUrl
				// with the add-picture drawable as both placeholder and error image.
				customDialog = new CustomDialog(this, R.layout.uplog_logo_dialog);
				customDialog.findViewById(R.id.fl_image).setOnClickListener(this);
				logoImageView = (ImageView) customDialog.findViewById(R.id.iv_logo);
				customDialog.findViewById(R.id.btn_uplog_logo).setOnClickListener(this);
				customDialog.setOnDismissListener(new DianpuLogoResetListener(this));
				MyApplication.setImage(logoImgUrl, logoImageView, R.drawable.add_picture, R.drawable.add_picture);
				customDialog.show();
				break;
			case R.id.iv_name://店铺名称
				customDialog = new CustomDialog(this, R.layout.uplog_store_name_dialog);
				et_name = (EditText) customDialog.findViewById(R.id.et_name);
				// shopName starts as an empty string, so the edit box stays empty until the shop
				// name has been set.
				if (shopName != null) {
					et_name.setText(shopName);
				}
				customDialog.findViewById(R.id.btn_uplog_store_name).setOnClickListener(this);
				customDialog.show();
				break;
			case R.id.iv_dianpudingwei://店铺定位
				startActivity(new Intent(Activity_DianpuYunying.this, Activity_StoreLocate.class));
				break;
			case R.id.iv_fazhanhuiyuan://发展会员
				Intent intent = new Intent(context, MyErweima_Activity.class);
				intent.putExtra("tokenType", "2");
				intent.putExtra("token", UserAccount.getInstance().getToken());
				startActivity(intent);
				break;
			case R.id.iv_storeZiliao://查看店铺资料
				startActivity(new Intent(Activity_DianpuYunying.this, Activity_StoreZiliao.class));
				break;
			case R.id.fl_image://编辑店铺Logo
				// The logo dialog is made non-cancelable while a picture is being chosen.
				customDialog.setCancelable(false);
				// A false result from needPermission means the permission is already held, so the
				// photo dialog opens at once; otherwise PermissionSuccess or PermissionFail runs
				// later under request code 4.
				if (!PermissionHelper.needPermission(this, 4, Manifest.permission.READ_EXTERNAL_STORAGE))
					dialog.show();
				break;
			case R.id.btn_uplog_logo:
				// logo_bitmap is not cleared after an upload, so a later logo dialog can submit
				// the same bitmap again.
				if (logo_bitmap == null) {
					Toast("请选择要上传的LOGO");
					break;
				}
				updateLogo(logo_bitmap);
				customDialog.dismiss();
				customDialog = null;
				break;
			case R.id.btn_uplog_store_name:
				// Whitespace-only names are rejected, but the untrimmed text is sent; for example
				// " Tea House " is uploaded with its spaces.
				if (et_name.getText().toString().trim().equals("")) {
					Toast("请输入店铺名称");
					break;
				}
				updateStoreName(et_name.getText().toString());
				customDialog.dismiss();
				customDialog = null;
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dianpuyunying_layout);
		getSupportActionBar().hide();
		// context must be set before any click, because the member QR code case builds its Intent
		// from it.
		context = Activity_DianpuYunying.this;
		myAccount = UserAccount.getInstance();
		// initView needs the layout set above; the two requests that follow run independently, so
		// their replies can arrive in either order.
		initView();
		getLogo();//获取logo url
		GetShopNameIntroduce();//获取店铺资料
	}

	/**
	 * 由 PermissionHelper 发出的权限请求会在这里刷新
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		//再次判断权限
		PermissionHelper.onRequestPermissionsResult(Activity_DianpuYunying.this, requestCode, permissions, grantResults);
	}

	@PermissionDenied(requestCode = 257)
	public void openCameraFail() {
		ToastUtil.showToast("打开相机权限已被禁用，请到<设置>里把权限打开");
	}

	@PermissionGranted(requestCode = 257)
	public void openCameraSuccess() {
		PhotoUtils.doTakePhoto(Activity_DianpuYunying.this);
	}
}
