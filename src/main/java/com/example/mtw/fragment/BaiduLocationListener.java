/*
 * Handles each fix from the Baidu location client. It shows the street in the host
 * Beside_Activity, or the district when there is no street, and stores the coordinates in
 * Weixing_Fragment's static fields. While isfirst is set it also starts the fragment's data load.
 * It then hands the fix to the shared static baiduMap as location data, and on the first fix only
 * it animates the map to that point.
 */
package com.example.mtw.fragment;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.example.mtw.activity.Beside_Activity;

class BaiduLocationListener implements BDLocationListener {
    private final Weixing_Fragment fragment;

    BaiduLocationListener(Weixing_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null fix or a null mMapView skips everything, including the location label and the
        // data load.
        if (location == null || fragment.mMapView == null)
            return;

            String district = location.getDistrict();
            String street = location.getStreet();
            if (street != null){
                ((Beside_Activity)fragment.getActivity()).setBeside_tv_location(street);
            }else {
                ((Beside_Activity)fragment.getActivity()).setBeside_tv_location(district);
            }

            // locationX holds longitude and locationY holds latitude.
            Weixing_Fragment.locationX = location.getLongitude();
            Weixing_Fragment.locationY = location.getLatitude();
            // WeixingResponseListener clears isfirst on a status-0 reply, so every fix before that
            // calls downData again with the static area.
            if (fragment.isfirst){
                fragment.downData(Weixing_Fragment.area);
            }
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(100).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        Weixing_Fragment.baiduMap.setMyLocationData(locData);
        // isFirstLoc is cleared before the animation, so later fixes update the location data
        // without recentring the map or changing its zoom from 16.
        if (fragment.isFirstLoc) {
            fragment.isFirstLoc = false;
            LatLng ll = new LatLng(location.getLatitude(),
                    location.getLongitude());
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(ll, 16);
            Weixing_Fragment.baiduMap.animateMapStatus(u);
        }
    }

}
