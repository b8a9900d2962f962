package com.example.mtw.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.toolbox.ab;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.bean.NearbyStoreBean;
import com.example.mtw.bean.ResultListResponse;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;

/**
 * The map tab of Beside_Activity: locates the device, centres the Baidu map on it, loads the
 * stores within the chosen range of that point and marks each one (a tap shows its name and
 * logo). The filter bar picks the range and the store type from a popup list.
 */
public class Weixing_Fragment extends Fragment implements View.OnClickListener {
	/** The map of this tab, used by its listeners. */
	static BaiduMap baiduMap;
	/** Longitude and latitude of the last fix; Beside_List_Fragment reads them too. */
	static double locationX;
	static double locationY;
	/** The chosen range, sent as d. */
	static int area = 100;

	MapView mMapView;
	/** Set until the first store request succeeds. */
	boolean isfirst = true;
	/** Set until the first fix has centred the map. */
	boolean isFirstLoc = true;
	TextView beside_distance_tv;
	TextView beside_type_tv;
	/** Range labels; areas holds the range of each label in the same order. */
	String[] distances;
	private int[] areas;
	String[] types;
	PopupWindow popupWindow;
	private LocationClient mLocClient;
	private final BitmapDescriptor markIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ico_mark);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.weixing_fragment, null);
		distances = getResources().getStringArray(R.array.beside_distances);
		areas = getResources().getIntArray(R.array.beside_areas);
		types = getResources().getStringArray(R.array.beside_types);
		area = areas[0];

		beside_distance_tv = (TextView) view.findViewById(R.id.beside_distance_tv);
		beside_distance_tv.setText(distances[0]);
		beside_distance_tv.setOnClickListener(this);
		beside_type_tv = (TextView) view.findViewById(R.id.beside_type_tv);
		beside_type_tv.setText(types[0]);
		beside_type_tv.setOnClickListener(this);

		mMapView = (MapView) view.findViewById(R.id.beside_mapView);
		baiduMap = mMapView.getMap();
		baiduMap.setMyLocationEnabled(true);
		baiduMap.setOnMarkerClickListener(new BaiduMarkerClickListener(this));
		baiduMap.setOnMapStatusChangeListener(new BaiduMapStatusListener(this));

		// 定位, a fix every second
		mLocClient = new LocationClient(getActivity().getApplicationContext());
		mLocClient.registerLocationListener(new BaiduLocationListener(this));
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setScanSpan(1000);
		option.setIsNeedAddress(true);
		mLocClient.setLocOption(option);
		mLocClient.start();
		return view;
	}

	/**
	 * Asks for the stores within range of the last fix; WeixingResponseListener marks them.
	 */
	void downData(int range) {
		String url = String.format(ServerUrls.Beside_Store_Url, locationX + "", locationY + "", range + "");
		ab request = new ab(url, new WeixingResponseListener(this), new NetworkErrorListener(getActivity()));
		MyApplication.getmQueue().add(request);
	}

	/**
	 * Takes the range at position of distances and loads the stores within it.
	 */
	void updateMapArea(int position) {
		area = areas[position];
		downData(area);
	}

	/**
	 * Replaces the map's markers with one per store, carrying its name and logo for the popup.
	 */
	void initOverlay(ResultListResponse result) {
		baiduMap.clear();
		if (result.getRes() == null)
			return;
		for (NearbyStoreBean store : result.getRes()) {
			Bundle extraInfo = new Bundle();
			extraInfo.putString("name", store.getName());
			extraInfo.putString("logo", store.getLogo());
			// x is the longitude and y the latitude, as in the request.
			MarkerOptions option = new MarkerOptions().position(new LatLng(store.getY(), store.getX()))
					.icon(markIcon).extraInfo(extraInfo);
			baiduMap.addOverlay(option);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.beside_distance_tv:
				showPopup(v, distances, new WeixingDistanceItemListener(this));
				break;
			case R.id.beside_type_tv:
				showPopup(v, types, new WeixingTypeItemListener(this));
				break;
			default:
				break;
		}
	}

	/**
	 * Shows items in a list under anchor; the item listener closes it.
	 */
	private void showPopup(View anchor, String[] items, AdapterView.OnItemClickListener listener) {
		ListView listView = new ListView(getActivity());
		listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, items));
		listView.setOnItemClickListener(listener);
		popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		popupWindow.showAsDropDown(anchor);
	}

	@Override
	public void onResume() {
		super.onResume();
		mMapView.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		mMapView.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// 退出时停止定位, then the map view goes and later fixes are ignored
		mLocClient.stop();
		baiduMap.setMyLocationEnabled(false);
		mMapView.onDestroy();
		mMapView = null;
	}
}
