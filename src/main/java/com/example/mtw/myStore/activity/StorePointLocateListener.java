/*
 * Turns each location fix from the location service into the store point of the set-point screen.
 */
package com.example.mtw.myStore.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;

/**
 * A device fix on Activity_SetStorePoint becomes the store's point.
 */
class StorePointLocateListener implements BDLocationListener {
    final Activity_SetStorePoint activity;

    StorePointLocateListener(Activity_SetStorePoint activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Fixes that arrive after the screen has started finishing are ignored, so a closing
        // activity's map is not moved.
        if (location != null && !activity.isFinishing()) {
            activity.setMaplatLng(new LatLng(location.getLatitude(), location.getLongitude()));
        }
    }
}
