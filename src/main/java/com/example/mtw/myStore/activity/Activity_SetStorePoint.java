/*
 * Lets the user choose a store coordinate on a Baidu map and submit it with the registration data
 * held in Activity_Register_Info.register_bean. A point can come from device location, from the
 * listeners attached to map taps and geocoding results, or from the typed city and address.
 * setMaplatLng is where the latLng field is set; it also replaces the single marker and centres
 * the map. The finish click reads latLng and posts either a modify-registration or a
 * new-registration request, depending on whether the bean carries a token. The map view receives
 * this activity's resume, pause and destroy calls.
 */
package com.example.mtw.myStore.activity;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.permission.PermissionFail;
import com.example.mtw.common.PermissionHelper;
import com.example.mtw.common.permission.PermissionSuccess;
import com.example.mtw.myStore.account.LocationHelper;
import com.example.mtw.myStore.account.NetUtil;
import com.zhy.autolayout.AutoLayoutActivity;

import java.text.DecimalFormat;
import java.util.HashMap;

import org.json.JSONObject;

public class Activity_SetStorePoint extends AutoLayoutActivity implements View.OnClickListener {

	private MapView mMapView;
	private BaiduMap mBaiduMap;
	private GeoCoder geoCoder;
	/**
	 * The four address fields are concatenated, with no separator, into the storeAddress value of
	 * both requests.
	 */
	EditText et_province, et_city, et_area, et_addr;
	private TextView tv_lng, tv_lat, tv_tolocate;

	boolean isDingwei = false;

	// 具体点击地图的坐标
	LatLng latLng = null;
	/**
	 * Holds the one marker on the map, so that the next setMaplatLng can remove it before adding a
	 * new one.
	 */
	private Overlay marker = null;
	private BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ico_mark);

	private void getLocation() {
		// The result arrives asynchronously through StorePointLocateListener, which is given this
		// activity.
		LocationHelper locationHelper = new LocationHelper(this);
		locationHelper.setLocatorListener(new StorePointLocateListener(this));
		locationHelper.doLocate();
	}

	private void initView() {
		((TextView) findViewById(R.id.title)).setText("店铺坐标");
		findViewById(R.id.back).setOnClickListener(this);

		LinearLayout view_share = (LinearLayout) this.findViewById(R.id.share);
		ImageView imageView = new ImageView(this);
		imageView.setBackgroundResource(R.mipmap.ico_r_to_location);
		view_share.addView(imageView);
		view_share.setOnClickListener(this);

		tv_lat = (TextView) findViewById(R.id.tv_lat);
		tv_lng = (TextView) findViewById(R.id.tv_lng);
		et_province = (EditText) findViewById(R.id.et_province);
		et_city = (EditText) findViewById(R.id.tv_city);
		et_area = (EditText) findViewById(R.id.tv_area);
		et_addr = (EditText) findViewById(R.id.et_addr);
		tv_tolocate = (TextView) findViewById(R.id.tv_tolocate);
		mMapView = (MapView) findViewById(R.id.mapView);

		// Removes children in descending index order, so each removal leaves the lower indices
		// still pointing at the intended views; removing index 1 first would shift the others down
		// by one.
		mMapView.removeViewAt(3);
		mMapView.removeViewAt(2);
		mMapView.removeViewAt(1);

		mBaiduMap = mMapView.getMap();
		// Only the zoom level is set here; the map is centred later, by setMaplatLng.
		MapStatus mMapStatus = new com.baidu.mapapi.map.MapStatus.Builder().zoom(16).build();
		mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
		mBaiduMap.setOnMapClickListener(new SetStorePointMapClickListener(this));
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(new SetStorePointGeoListener(this));

		// When the bean's status is 2, the saved coordinate and address are reused and no location
		// request is made. Double.parseDouble throws if either stored string is null or not
		// numeric.
		if (Activity_Register_Info.register_bean.getStatus() == 2) {
			LatLng latLng = new LatLng(Double.parseDouble(Activity_Register_Info.register_bean.getStoreLat()),
					Double.parseDouble(Activity_Register_Info.register_bean.getStoreLng()));
			setMaplatLng(latLng);
			String addr = Activity_Register_Info.register_bean.getStoreAddress();
			// Keeps only the text after the first "县", or failing that after the first "区". For
			// example, "某市某区某路1号" becomes "某路1号". An address containing neither is kept whole.
			if (addr.contains("县")) {
				addr = addr.substring(addr.indexOf("县") + 1);
			} else if (addr.contains("区")) {
				addr = addr.substring(addr.indexOf("区") + 1);
			}
			et_addr.setText(addr);
			isDingwei = true;
		} else {
			// getLocation runs directly only when needPermission returns false. Otherwise the
			// outcome comes back through onRequestPermissionsResult to the methods annotated with
			// request code 2.
			if (!PermissionHelper.needPermission(this, 2, Manifest.permission.ACCESS_COARSE_LOCATION)) {
				getLocation();
			}
		}
	}

	private void searchOnMap() {
		InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (m.isActive()) {
			// Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
			m.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 2);

		}
		// Asynchronous; the result is delivered to the SetStorePointGeoListener registered in
		// initView.
		geoCoder.geocode(new GeoCodeOption().city(et_city.getText().toString())
				.address(et_addr.getText().toString()));

	}

	/**
	 * Not private, so other classes in this package can call it. The reverse geocode is only
	 * requested here; its answer arrives later through the geo listener.
	 */
	final void setMaplatLng(LatLng latLng) {
		// 反向地理编码
		geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
		// Rounds to four decimals; for example, 39.915126 is shown as "39.9151".
		DecimalFormat df = new DecimalFormat("0.0000");
		tv_lat.setText(df.format(latLng.latitude));
		tv_lng.setText(df.format(latLng.longitude));
		this.latLng = latLng;

		if (marker != null) {
			// Removing the old overlay first keeps at most one marker placed by this method.
			marker.remove();
		}
		MarkerOptions option = new MarkerOptions().position(latLng).icon(bitmap);
		marker = mBaiduMap.addOverlay(option);

		MapStatusUpdate msuMapStatusUpdate = MapStatusUpdateFactory
				.newMapStatus(new com.baidu.mapapi.map.MapStatus.Builder().target(latLng).build());
		mBaiduMap.animateMapStatus(msuMapStatusUpdate);

	}

	@PermissionFail(requestCode = 2)
	public void PermissionFail() {
		ToastUtil.showToast("定位权限已被禁用，请到<设置>里把权限打开");
	}

	@PermissionSuccess(requestCode = 2)
	public void PermissionSuccess() {
		getLocation();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				this.finish();
				break;
			// 定位
			case R.id.share:
				// Removes every overlay on the map before a fresh location is requested.
				mBaiduMap.clear();
				if (!PermissionHelper.needPermission(this, 2, Manifest.permission.ACCESS_COARSE_LOCATION)) {
					getLocation();
				}
				break;
			case R.id.tv_tolocate:
				searchOnMap();
				break;
			case R.id.tv_finish:
				// With no chosen point the click does nothing; both request bodies need latLng.
				if (latLng != null) {
					HashMap<Object, Object> map = new HashMap<>();
					JSONObject jb;
					JsonObjectRequest request;
					// A non-empty token selects the modify path; an empty or null token selects
					// first-time registration.
					if (!TextUtils.isEmpty(Activity_Register_Info.register_bean.getToken())) {
						// 完善信息
						map.put("token", Activity_Register_Info.register_bean.getToken());
						map.put("tokenType", Activity_Register_Info.register_bean.getTokenType());
						map.put("name", Activity_Register_Info.register_bean.getName());
						map.put("stroeBusinessLicenseNum",
								Activity_Register_Info.register_bean.getStroeBusinessLicenseNum());
						map.put("stroeBusinessLicensePicture",
								Activity_Register_Info.register_bean.getStroeBusinessLicensePicture());
						// Coordinates are sent as doubles. Keys such as "stroe..." are sent
						// exactly as spelled.
						map.put("storeLng", latLng.longitude);
						map.put("storeLat", latLng.latitude);
						map.put("stroeHeadPicture", Activity_Register_Info.register_bean.getStroeHeadPicture());
						map.put("idCardFrontPicture", Activity_Register_Info.register_bean.getIdCardFrontPicture());
						map.put("idCardBackPicture", Activity_Register_Info.register_bean.getIdCardBackPicture());
						map.put("idCardName", Activity_Register_Info.register_bean.getIdCardName());
						map.put("idCardNum", Activity_Register_Info.register_bean.getIdCardNum());
						map.put("storeAddress", et_province.getText().toString() + et_city.getText().toString()
								+ et_area.getText().toString() + et_addr.getText().toString());
						map.put("storeName", Activity_Register_Info.register_bean.getStoreName());
						jb = new JSONObject(map);
						Log.e("LAG", "ModifyStoreRegistInfo request");
						request = new JsonObjectRequest(Method.POST, ApiUrls.ModifyStoreRegistInfo, jb,
								new ModifyRegistInfoResponseListener(this), new NetworkErrorListener(this));
					} else {
						// 从未注册走注册流程
						map.put("password", Activity_Register_Info.register_bean.getPassword());
						map.put("name", Activity_Register_Info.register_bean.getName());
						map.put("mobile", Activity_Register_Info.register_bean.getMobile());
						map.put("storeName", Activity_Register_Info.register_bean.getStoreName());
						map.put("storeAddress", et_province.getText().toString() + et_city.getText().toString()
								+ et_area.getText().toString() + et_addr.getText().toString());
						map.put("storeLng", latLng.longitude);
						map.put("storeLat", latLng.latitude);
						map.put("ip", NetUtil.getLocalIp(this));
						// storeId is read from a static field of Activity_Registered rather than
						// from the bean.
						map.put("storeId", Activity_Registered.storeId);
						map.put("idCardName", Activity_Register_Info.register_bean.getIdCardName());
						map.put("idCardNum", Activity_Register_Info.register_bean.getIdCardNum());
						map.put("idCardFrontPicture", Activity_Register_Info.register_bean.getIdCardFrontPicture());
						map.put("idCardBackPicture", Activity_Register_Info.register_bean.getIdCardBackPicture());
						map.put("stroeHeadPicture", Activity_Register_Info.register_bean.getStroeHeadPicture());
						map.put("stroeBusinessLicenseNum",
								Activity_Register_Info.register_bean.getStroeBusinessLicenseNum());
						map.put("stroeBusinessLicensePicture",
								Activity_Register_Info.register_bean.getStroeBusinessLicensePicture());
						map.put("source", "2");
						jb = new JSONObject(map);
						request = new JsonObjectRequest(Method.POST, ApiUrls.StoreRegister, jb,
								new StoreRegisterResponseListener(this), new NetworkErrorListener(this));
					}
					// Both branches assign request, so one POST is queued on the shared Volley
					// queue for each finish click.
					MyApplication.getmQueue().add(request);
				}
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView, because every findViewById there depends on it.
		setContentView(R.layout.store_registered_set_location);

		getSupportActionBar().hide();
		initView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The geocoder is destroyed before the map view, and both after super.onDestroy.
		mBaiduMap.clear();
		geoCoder.destroy();
		mMapView.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mMapView.onPause();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Hands the result to PermissionHelper, which routes request code 2 to PermissionSuccess
		// or PermissionFail.
		PermissionHelper.onRequestPermissionsResult(this,requestCode,permissions, grantResults);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mMapView.onResume();
	}

}
