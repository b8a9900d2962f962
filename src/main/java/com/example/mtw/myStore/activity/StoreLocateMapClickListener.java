package com.example.mtw.myStore.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;

/**
 * A tap on the map of Activity_StoreLocate makes the tapped point the store's point.
 */
class StoreLocateMapClickListener implements BaiduMap.OnMapClickListener {
    final Activity_StoreLocate activity;

    StoreLocateMapClickListener(Activity_StoreLocate activity) {
        this.activity = activity;
    }

    @Override
    public void onMapClick(LatLng point) {
        activity.setMaplatLng(point);
    }
}
