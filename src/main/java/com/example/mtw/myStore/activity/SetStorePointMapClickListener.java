package com.example.mtw.myStore.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;

/**
 * A tap on the map of Activity_SetStorePoint makes the tapped point the store's point.
 */
class SetStorePointMapClickListener implements BaiduMap.OnMapClickListener {
    final Activity_SetStorePoint activity;

    SetStorePointMapClickListener(Activity_SetStorePoint activity) {
        this.activity = activity;
    }

    @Override
    public void onMapClick(LatLng point) {
        activity.setMaplatLng(point);
    }
}
