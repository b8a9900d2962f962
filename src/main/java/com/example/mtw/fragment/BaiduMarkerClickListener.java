/*
 * Handles a marker tap by inflating baidu_popview and filling its text and image from the "name"
 * and "logo" entries of the marker's extra Bundle. The view is then shown as an info window on the
 * shared static baiduMap at the marker's position. Markers handled here need that Bundle with both
 * keys.
 */
package com.example.mtw.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.example.mtw.MyApplication;
import com.example.mtw.R;

class BaiduMarkerClickListener implements BaiduMap.OnMarkerClickListener {
    private final Weixing_Fragment fragment;

    BaiduMarkerClickListener(Weixing_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // 获得marker中的数据
        View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.baidu_popview, null);
        view.setBackgroundColor(fragment.getResources().getColor(R.color.colorGray));
        // Anchors the window at the marker's position with a y-axis offset of 250.
        InfoWindow infoWindow = new InfoWindow(view, marker.getPosition(), 250);
        TextView textView = (TextView) view.findViewById(R.id.tv_baidu_storeName);
        ImageView image = (ImageView) view.findViewById(R.id.iv_baidu_storeQRCode);
        // The Bundle attached when the marker was created supplies the label text and the image
        // URL argument.
        Bundle extraInfo = marker.getExtraInfo();
        textView.setText(extraInfo.getString("name"));
        MyApplication.setCircleImage(extraInfo.getString("logo"), image, R.mipmap.person_logo);
        Weixing_Fragment.baiduMap.showInfoWindow(infoWindow);
        return false;
    }

}
