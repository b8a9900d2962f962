/*
 * Shows the shop's location on a Baidu map and saves changes to it. onCreate builds the map and
 * then requests the stored location for the account token. The point can be moved by map tap or by
 * geocoding the typed city and address, through the button or the Enter key. setMaplatLng writes
 * the chosen point into shopPoint, redraws the single marker and recentres the map. The header
 * "保存" control uploads shopPoint through DataLoader, and the reply goes to
 * StoreLocateSaveCallback.
 */
package com.example.mtw.myStore.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.example.mtw.myStore.account.DataLoader;
import com.example.mtw.myStore.account.NetCommunicateListener;
import com.example.mtw.myStore.account.UserAccount;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Activity_StoreLocate extends AutoLayoutActivity implements View.OnClickListener {
    /*
     * 保存店铺坐标
     */

    private GeoCoder geoCoder;
    private BaiduMap mBaiduMap;
    private MapView mapView;
    private BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ico_mark);

    /**
     * Index 0 is latitude and index 1 is longitude. It starts at 0.0, 0.0, so saving before any
     * point is set sends those zeros.
     */
    double[] shopPoint = {0.0, 0.0};
    private TextView tv_lat, tv_lng;
    EditText et_addr, et_province, et_city, et_area;
    private String city = "全国";

    boolean isDingwei = false;
    private Overlay marker = null;

    /**
     * Created with this activity and handed to every DataLoader built by uploadShopLocation.
     */
    NetCommunicateListener onNetCommunicateListener = new StoreLocateSaveCallback(this);

    /**
     * Package-visible helper that forwards to ToastUtil.showToast.
     */
    final void Toast(String text) {
        ToastUtil.showToast(text);
    }

    private void getShopLocation() {
        Map<Object, Object> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        JSONObject jb = new JSONObject(map);
        // The reply goes to ShopLocationCallback, which is given this activity; network failures
        // go to NetworkErrorListener.
        JsonObjectRequest request = new JsonObjectRequest(Method.POST, ApiUrls.GetShopLocation, jb,
                new ShopLocationCallback(this), new NetworkErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("店铺定位");

        // The whole header area, including the added "保存" view, is the click target that triggers
        // the upload.
        AutoLinearLayout view_share = (AutoLinearLayout) this.findViewById(R.id.share);
        View mBtnAdd = LayoutInflater.from(this).inflate(R.layout.btn_add, null);
        ((TextView)mBtnAdd.findViewById(R.id.tv)).setText("保存");((TextView)mBtnAdd.findViewById(R.id.tv)).setTextSize(20);
        view_share.addView(mBtnAdd);
        view_share.setOnClickListener(this);

        tv_lat = (TextView) findViewById(R.id.tv_lat);
        tv_lng = (TextView) findViewById(R.id.tv_lng);
        et_addr = (EditText) findViewById(R.id.et_addr);
        et_province = (EditText) findViewById(R.id.et_province);
        et_city = (EditText) findViewById(R.id.et_city);
        et_area = (EditText) findViewById(R.id.et_area);
        mapView = (MapView) findViewById(R.id.mapview);

        // Removes in descending index order, so the lower indices are not shifted by earlier
        // removals.
        mapView.removeViewAt(3);
        mapView.removeViewAt(2);
        mapView.removeViewAt(1);

        mBaiduMap = mapView.getMap();
        MapStatus mMapStatus = new com.baidu.mapapi.map.MapStatus.Builder().zoom(16).build();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
        mBaiduMap.setOnMapClickListener(new StoreLocateMapClickListener(this));
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new StoreLocateGeoListener(this));


    }

    private void searchOnMap() {
        InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (m.isActive()) {
            // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
            m.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 2);

        }
        // Asynchronous; the result is delivered to the StoreLocateGeoListener set in initView.
        geoCoder.geocode(new GeoCodeOption().city(et_city.getText().toString())
                .address(et_addr.getText().toString()));
    }

    /**
     * Updates shopPoint before anything else, so a save made while the reverse geocode is still
     * pending already sends the new point.
     */
    final void setMaplatLng(LatLng latLng) {
        shopPoint[0] = latLng.latitude;
        shopPoint[1] = latLng.longitude;
        // Shows four decimals; for example, 116.403963 is shown as "116.4040".
        DecimalFormat df = new DecimalFormat("0.0000");
        tv_lat.setText(df.format(latLng.latitude));
        tv_lng.setText(df.format(latLng.longitude));
        // 反向地理编码
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
        // Removing the previous overlay keeps at most one marker on the map.
        if (marker != null) {
            marker.remove();
        }
        MarkerOptions option = new MarkerOptions().position(latLng).icon(bitmap);
        marker = mBaiduMap.addOverlay(option);
        MapStatusUpdate msuMapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(new com.baidu.mapapi.map.MapStatus.Builder().target(latLng).build());
        mBaiduMap.animateMapStatus(msuMapStatusUpdate);
    }

    private void uploadShopLocation() {
        DataLoader dataLoader = new DataLoader();
        dataLoader.setOnNetworkCommunicationListener(onNetCommunicateListener);
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        // "x" receives the latitude and "y" the longitude, following the index order of shopPoint.
        map.put("x", shopPoint[0]);
        map.put("y", shopPoint[1]);
        dataLoader.getNewData(ApiUrls.UploadShopLocation, map);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Searches once per Enter press (on key down); the event still passes on to the default
        // handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            searchOnMap();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.share:
                uploadShopLocation();
                break;
            case R.id.tv_tolocate:
                searchOnMap();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_location_layout);
        getSupportActionBar().hide();

        initView();
        // Runs after initView, so the map and geocoder already exist when the location reply
        // arrives.
        getShopLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        geoCoder.destroy();
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

}
