/*
 * Receives the three Baidu map status-change callbacks (start, in progress and finish) for
 * Weixing_Fragment. Each callback's status argument carries the map state at that stage, zoom
 * level included.
 */
package com.example.mtw.fragment;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

class BaiduMapStatusListener implements BaiduMap.OnMapStatusChangeListener {
    private final Weixing_Fragment fragment;

    /**
     * Holds the owning Weixing_Fragment and keeps no other state.
     */
    BaiduMapStatusListener(Weixing_Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
     *
     * @param status 地图状态改变开始时的地图状态
     */
    @Override
    public void onMapStatusChangeStart(MapStatus status) {

    }

    /**
     * 地图状态变化中
     *
     * @param status 当前地图状态
     */
    @Override
    public void onMapStatusChange(MapStatus status) {

    }

    /**
     * 地图状态改变结束
     *
     * @param status 地图状态改变结束后的地图状态
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        float zoom = status.zoom;
    }

}
